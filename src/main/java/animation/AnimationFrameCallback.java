package animation;

import android.view.Choreographer;

/**
 * Runs the frame runner on the next frame.
 */
public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runner;

    public AnimationFrameCallback(Runnable runner) {
        this.runner = runner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame time is not passed on, so the runner gets no timestamp from here.
        this.runner.run();
    }
}
