package recoverevents;

/**
 * One step of a recovery run, reported to the recovery view model: RecoverProgress,
 * RecoverSucceeded or RecoverFailed.
 */
public abstract class RecoverEvent {
}
