// Stand-in for the IAB Open Measurement SDK's clock, shaded inside the ad SDKs.
package timing;

public class SessionClock {
}
