package app.cleaner;

import android.media.SoundPool;

/**
 * The cleaner's shared sound pool (holds done_sound); one for all instances of the screen.
 */
public final class SoundManager {
    /**
     * Static, so it outlives each screen instance and is shared by all of them.
     */
    public static SoundPool soundPool;

    private SoundManager() {
    }
}
