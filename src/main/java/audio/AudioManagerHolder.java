package audio;

import android.media.AudioManager;

/**
 * Holds the audio manager once it is looked up.
 */
public final class AudioManagerHolder {
    /**
     * Volatile, so a manager written on one thread is seen by the others; null until assigned.
     */
    public static volatile AudioManager audioManager;

    private AudioManagerHolder() {
    }
}
