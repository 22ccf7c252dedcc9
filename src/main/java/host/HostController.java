package host;

/**
 * A host that runs its deferred work when asked.
 */
public final class HostController {
    public Runnable deferred;

    public static void onDeferredRun(HostController controller) {
        Runnable deferred = controller.deferred;
        // The field is cleared before the work runs, so the work runs at most once even if it
        // calls back in here.
        controller.deferred = null;
        if (deferred != null) {
            deferred.run();
        }
    }
}
