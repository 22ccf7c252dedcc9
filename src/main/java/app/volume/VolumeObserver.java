/*
 * Content observer that turns change notifications into background work. Each notification queues
 * a TaskWrapper, code 23, on a single-thread executor, and a pending flag drops notifications that
 * arrive while a task is already queued.
 */
package app.volume;

import app.billing.TaskWrapper;
import app.data.AppDataStore;
import app.state.VolumeState;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {

    public final Context context;

    public final VolumeState state;

    public final AtomicReference lastVolume;

    public final ExecutorService executor;

    public final AppDataStore settings;

    public final AtomicBoolean pending;

    public final Handler handler;

    public final AudioManager audioManager;

    public VolumeObserver(Handler handler, Context context, AppDataStore settings, VolumeState state) {
        super(handler);
        this.lastVolume = new AtomicReference(-1.0f);
        this.pending = new AtomicBoolean(false);
        // One worker thread runs the queued tasks one at a time, in submission order, off the
        // handler's thread.
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // getAndSet returns the old flag, so only the notification that flips it from false to
        // true queues a task; later changes are handled only once the flag is cleared again.
        if(this.pending.getAndSet(true)) {
            return;
        }

        TaskWrapper task = new TaskWrapper(this, 23);

        executor.submit(task);
    }
}
