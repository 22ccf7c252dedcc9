/*
 * Runnable with two jobs, picked by the constructor. The view-based constructor sets kind 0, which
 * removes a card view from its parent group after its exit animation. The Uploader constructor
 * sets kind 1, which forwards a transport context, an attempt number and a completion runnable to
 * Uploader.upload. The untyped fields are shared by both kinds and cast back in run, so each kind
 * depends on the constructor that filled them.
 */
package app.cleaner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

public final class CardRemovalRunnable implements Runnable {
    /**
     * 0 for card removal, 1 for an upload; any value other than 0 takes the upload branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Card position in kind 0, used only in the log; attempt number in kind 1.
     */
    public final int position;
    public final Object group;
    public final Object action;

    public CardRemovalRunnable(CleanJunksActivity target, int position, ViewGroup group, View action) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.group = group;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CleanJunksActivity cleanJunksActivity = (CleanJunksActivity) this.target;
                ViewGroup viewGroup = (ViewGroup) this.group;
                View view = (View) this.action;
                Log.d(cleanJunksActivity.TAG, "animateCardRemovals() → card[" + this.position + "] removed from container");
                // Removal is the last step and runs only after the slide-out has finished.
                viewGroup.removeView(view);
                return;
            default:
                // Uploader keeps its store, guard, context and scheduler private: its public upload
                // runs this same attempt (guarded clean-up, network check, offline record under the
                // guard, rescheduling with the next attempt number, then the completion runnable).
                ((Uploader) this.target).upload((TransportContext) this.group, this.position, (Runnable) this.action);
                return;
        }
    }

    public CardRemovalRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable runnable) {
        this.kind = 1;
        this.target = uploader;
        this.group = transportContext;
        this.position = attemptNumber;
        this.action = runnable;
    }
}
