/*
 * Animates one card off screen: it slides 500 pixels right while fading to fully transparent over
 * the given duration. When the animation ends, a CardRemovalRunnable removes the card from its
 * container. The position only labels log lines.
 */
package app.cleaner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

public final class CardRemovalAnimation implements Runnable {
    public final CleanJunksActivity activity;
    public final int position;
    public final View cardView;
    public final long duration;
    public final ViewGroup container;

    public CardRemovalAnimation(CleanJunksActivity activity, int position, View cardView, long duration, ViewGroup container) {
        this.activity = activity;
        this.position = position;
        this.cardView = cardView;
        this.duration = duration;
        this.container = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CleanJunksActivity cleanJunksActivity = this.activity;
        String str = cleanJunksActivity.TAG;
        int i = this.position;
        Log.d(str, "animateCardRemovals() → animating card[" + i + "]");
        View view = this.cardView;
        // withEndAction runs only when the animation ends normally, so a cancelled slide leaves
        // the card in the container.
        view.animate().translationXBy(500.0f).alpha(0.0f).setDuration(this.duration).withEndAction(new CardRemovalRunnable(cleanJunksActivity, i, this.container, view)).start();
    }
}
