package animation;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import app.media.DeferredRunner;

/**
 * Runs the frame loop of the spring animations: their callbacks, their delayed starts and the
 * duration scale.
 */
public final class AnimationHandler {
    public final ArrayList callbacks = new ArrayList();
    public final ArrayMap delayedStartTimes = new ArrayMap();
    /**
     * Starts at 1.0, which leaves durations unscaled.
     */
    public float durationScale = 1.0f;
    public boolean listDirty;
    public final ValueHolder scaleListenerHolder = new ValueHolder();
    public final ValueHolder frameProvider = new ValueHolder();
    public final FrameSource frameSource = new FrameSource();
    public DeferredRunner frameRunner;

    /**
     * Holds one mutable value, so a final field can still point at a changing object.
     */
    public static final class ValueHolder {
        public Object value;
    }

    public static final class FrameSource {
        public Object handler;
    }
}
