/*
 * State of one spring animation: value, velocity, bounds, pending position, run flags, end
 * listeners and its SpringForce. All instances share the single static AnimationHandler that
 * getAnimationHandler returns.
 */
package animation;

import java.util.ArrayList;

/**
 * A spring animation's state, stepped by the shared animation handler.
 */
public class SpringAnimation {
    private static final AnimationHandler HANDLER = new AnimationHandler();

    public long lastFrameTime;
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    /**
     * The default bounds span the whole float range, so the value is unbounded unless they are
     * narrowed.
     */
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueIsSet;
    public SpringForce spring = new SpringForce();
    public final ArrayList endListeners = new ArrayList();

    public static AnimationHandler getAnimationHandler() {
        return HANDLER;
    }

    /**
     * Stores the value only; velocity and the run flags are left untouched.
     */
    public void setPropertyValue(float value) {
        this.value = value;
    }
}
