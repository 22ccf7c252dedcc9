package future;

public final class Failure {
    public final Throwable cause;

    static {
        // The instance is created but not kept.
        new Failure(new Throwable("Failure occurred while trying to finish a future.") {
            @Override
            public synchronized Throwable fillInStackTrace() {
                return this;
            }
        });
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
