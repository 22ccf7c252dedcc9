package animation;

/**
 * A spring's value and velocity after a step.
 */
public final class MassState {
    public float value;
    /**
     * Units per second, since updateValues scales the step by 1000 over the elapsed milliseconds.
     */
    public float velocity;
}
