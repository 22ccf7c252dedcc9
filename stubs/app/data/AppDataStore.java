// Stand-in for the IAB Open Measurement SDK's device volume converter, shaded inside the ad SDKs.
package app.data;

public class AppDataStore {
    public float convertVolume(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        float value = ((float) volume) / maxVolume;
        return value > 1.0f ? 1.0f : value;
    }
}
