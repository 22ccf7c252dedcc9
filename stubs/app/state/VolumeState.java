// Stand-in for the IAB Open Measurement SDK's device volume state, shaded inside the ad SDKs.
package app.state;

public class VolumeState {
    public float volume;
    public Object registry;
}
