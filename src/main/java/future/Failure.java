package future;

import fi.Fault;

public final class Failure {
    public final Throwable cause;

    static {
        // The instance is created but not kept.
        new Failure(new Fault("Failure occurred while trying to finish a future.", 2));
    }

    public Failure(Throwable cause) {
        super();
        // Reading the flag makes sure FutureState is initialized.
        boolean enabled = FutureState.enabled;
        // A null cause throws NullPointerException here, so the field is never null.
        cause.getClass();
        this.cause = cause;
    }
}
