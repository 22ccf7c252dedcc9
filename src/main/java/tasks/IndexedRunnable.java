/*
 * Runs posted steps of an activity recreation, chosen by kind: kind 9 stores second as the
 * callbacks' currently recreating token, and any other kind unregisters second, as the callbacks,
 * from first, as the Application.
 */
package tasks;

import android.app.Application;

import recreate.LifecycleCheckCallbacks;

/**
 * The recreation's posted steps: 9 records the token being recreated, 10 unregisters the
 * callbacks.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every kind other than 9 takes the unregister branch, so first must be an Application and
        // second the callbacks, or the casts throw ClassCastException.
        if (this.kind == 9) {
            ((LifecycleCheckCallbacks) this.first).currentlyRecreatingToken = this.second;
        } else {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) this.second);
        }
    }
}
