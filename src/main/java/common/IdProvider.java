package common;

/**
 * The owner of a lazily made random id (androidx.lifecycle.DeferredFactory kind 2).
 */
public interface IdProvider {
}
