package androidx.fragment.app;

/**
 * The transition info of one operation: the operation completes the effect once it has run.
 */
public final class TransitionInfo {
    public final Operation operation;

    public TransitionInfo(Operation operation) {
        this.operation = operation;
    }

    public interface Operation {
        /**
         * Receives the effect after it has run, so the operation can mark its part of that effect
         * complete.
         */
        void completeEffect(TransitionEffect effect);
    }
}
