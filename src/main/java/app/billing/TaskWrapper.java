package app.billing;

import android.media.AudioManager;

import app.volume.VolumeObserver;
import app.volume.VolumeUpdater;

/**
 * The volume observer's background task (kind 23): reads the music stream's volume and, when it
 * changed, publishes it on the observer's handler.
 */
public final class TaskWrapper implements Runnable {
    public final Object target;
    public final int kind;

    public TaskWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VolumeObserver observer = (VolumeObserver) this.target;
        // Cleared before the volume is read, so a change after this point is not covered by this
        // run.
        observer.pending.set(false);
        AudioManager audioManager = observer.audioManager;
        float volume = observer.settings.convertVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // getAndSet swaps atomically. On the first run the old value is not a Float, so an update
        // is always posted.
        Object last = observer.lastVolume.getAndSet(volume);
        if (!(last instanceof Float) || ((Float) last).floatValue() != volume) {
            // Posted so the update runs on the handler's thread, not this background one.
            observer.handler.post(new VolumeUpdater(this, volume));
        }
    }
}
