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
    public final int recoveredCount;
    public final int failedCount;
    public final boolean isDone;
    public final String errorMessage;

    public RecoverState(boolean isRecovering, String currentName, int progress, int recoveredCount, int failedCount, boolean isDone, String errorMessage) {
        this.isRecovering = isRecovering;
        this.currentName = currentName;
        this.progress = progress;
        this.recoveredCount = recoveredCount;
        this.failedCount = failedCount;
        this.isDone = isDone;
        this.errorMessage = errorMessage;
    }

    // Each set bit in mask keeps the current value of the matching field, in field order.
    public static RecoverState copy(RecoverState state, boolean isRecovering, String currentName, int progress, int recoveredCount, int failedCount, boolean isDone, String errorMessage, int mask) {
        return new RecoverState(
                (mask & 0x1) != 0 ? state.isRecovering : isRecovering,
                (mask & 0x2) != 0 ? state.currentName : currentName,
                (mask & 0x4) != 0 ? state.progress : progress,
                (mask & 0x8) != 0 ? state.recoveredCount : recoveredCount,
                (mask & 0x10) != 0 ? state.failedCount : failedCount,
                (mask & 0x20) != 0 ? state.isDone : isDone,
                (mask & 0x40) != 0 ? state.errorMessage : errorMessage);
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
        return isRecovering == state.isRecovering && Objects.equals(currentName, state.currentName) && progress == state.progress
                && recoveredCount == state.recoveredCount && failedCount == state.failedCount && isDone == state.isDone && Objects.equals(errorMessage, state.errorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRecovering, currentName, progress, recoveredCount, failedCount, isDone, errorMessage);
    }

    @Override
    public String toString() {
        return "RecoverState(isRecovering=" + isRecovering + ", currentName=" + currentName + ", progress=" + progress + ", recoveredCount="
                + recoveredCount + ", failedCount=" + failedCount + ", isDone=" + isDone + ", errorMessage=" + errorMessage + ")";
    }
}
