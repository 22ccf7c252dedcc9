/*
 * Immutable snapshot of one recovery run, compared by value, so a state flow holding it treats
 * equal snapshots as unchanged. Changes go through the static copy, which builds a new instance
 * from chosen fields of an old state and new values for the rest.
 */
package app.mediapicker;

import java.util.Objects;

/**
 * State of a recovery run: running, the file being copied, percent done, files restored and
 * failed, finished, and an error message.
 */
public final class RecoverState {
    public final boolean isRecovering;
    public final String currentName;
    public final int progress;
    public final int succeeded;
    public final int failed;
    public final boolean isDone;
    public final String error;

    public RecoverState(boolean isRecovering, String currentName, int progress, int succeeded, int failed, boolean isDone, String error) {
        this.isRecovering = isRecovering;
        this.currentName = currentName;
        this.progress = progress;
        this.succeeded = succeeded;
        this.failed = failed;
        this.isDone = isDone;
        this.error = error;
    }

    // Each set bit in mask keeps the current value of the matching field, in field order.
    public static RecoverState copy(RecoverState state, boolean isRecovering, String currentName, int progress, int succeeded, int failed, boolean isDone, String error, int mask) {
        // Example: finishRecovery passes mask 2, so only currentName is kept from the old state.
        // Every other field takes the passed value: isRecovering false, progress 100, the result's
        // counts, isDone true and error null.
        return new RecoverState(
                (mask & 0x1) != 0 ? state.isRecovering : isRecovering,
                (mask & 0x2) != 0 ? state.currentName : currentName,
                (mask & 0x4) != 0 ? state.progress : progress,
                (mask & 0x8) != 0 ? state.succeeded : succeeded,
                (mask & 0x10) != 0 ? state.failed : failed,
                (mask & 0x20) != 0 ? state.isDone : isDone,
                (mask & 0x40) != 0 ? state.error : error);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverState)) {
            return false;
        }
        RecoverState state = (RecoverState) other;
        // All seven fields are compared. The two strings use Objects.equals because either may be
        // null, as both are in the idle state that RecoverViewModel creates.
        return isRecovering == state.isRecovering && Objects.equals(currentName, state.currentName) && progress == state.progress
                && succeeded == state.succeeded && failed == state.failed && isDone == state.isDone && Objects.equals(error, state.error);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal states have equal hash
        // codes.
        return Objects.hash(isRecovering, currentName, progress, succeeded, failed, isDone, error);
    }

    @Override
    public String toString() {
        return "RecoverState(isRecovering=" + isRecovering + ", currentName=" + currentName + ", progress=" + progress + ", succeeded="
                + succeeded + ", failed=" + failed + ", isDone=" + isDone + ", error=" + error + ")";
    }
}
