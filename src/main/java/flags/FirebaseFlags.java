package flags;

/**
 * Process-wide flags of the remote config fetch: the splash fetches at most once per process.
 */
public final class FirebaseFlags {
    /**
     * This starts true in each process. It is static and not persisted, so a new process fetches
     * again.
     */
    public static boolean shouldFetch = true;
}
