package host;

/**
 * The owner of a lazily made state of an unidentified SDK (androidx.lifecycle.DeferredFactory kind 1).
 */
public interface Host {
}
