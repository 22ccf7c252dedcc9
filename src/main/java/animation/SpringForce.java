package animation;

/**
 * The spring an animation follows: its final position, its thresholds and its step.
 */
public final class SpringForce {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;
    public double stiffness = 1500.0;

    /**
     * One step of the spring: the value moves towards the final position by the part of the
     * distance that the stiffness covers in the elapsed time.
     */
    public MassState updateValues(float value, float velocity, long elapsedMs) {
        MassState state = new MassState();
        // Capped at 1, so a long gap lands exactly on the final position. With stiffness 1500 and
        // 16 ms, part is 0.024.
        double part = Math.min(1.0, this.stiffness * elapsedMs / 1_000_000.0);
        state.value = (float) (value + (this.finalPosition - value) * part);
        // The max with 1 avoids dividing by zero at 0 ms. Going from 0 towards 100 over 16 ms
        // gives value 2.4 and velocity 150.
        state.velocity = (float) ((state.value - value) * 1000.0 / Math.max(1L, elapsedMs));
        return state;
    }
}
