package views;

import android.view.View;

/**
 * Posted by the safe click (ClickDispatcher kind 3) when the view has no lifecycle owner: kind 0
 * enables the view again.
 */
public final class DelayedAction implements Runnable {
    public final View view;
    public final int kind;

    public DelayedAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every run enables the view, so a repeated post has no further effect.
        this.view.setEnabled(true);
    }
}
