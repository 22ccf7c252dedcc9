// Stand-in for firebase-perf's TraceMetric builder (Firebase is not served).
package metrics;

public final class MetricBuilder {
    public Object build() {
        return new MetricMessage();
    }
}
