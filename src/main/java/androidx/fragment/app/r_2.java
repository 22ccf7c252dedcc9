package androidx.fragment.app;

/**
 * The transition info of one operation: the operation completes the effect once it has run.
 */
public final class r_2 {
    public final Operation a;

    public r_2(Operation operation) {
        this.a = operation;
    }

    public interface Operation {
        void c(q_2 effect);
    }
}
