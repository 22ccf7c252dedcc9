package common;

/**
 * The owner of a lazily made random id (androidx.lifecycle.s0_2 kind 2).
 */
public interface IdProvider {
}
