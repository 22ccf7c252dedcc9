package host;

/**
 * The owner of a lazily made state of an unidentified SDK (androidx.lifecycle.s0_2 kind 1).
 */
public interface Host {
}
