// Stand-in for firebase-perf's PerfMetric message (Firebase is not served).
package metrics;

public class MetricMessage {
}
