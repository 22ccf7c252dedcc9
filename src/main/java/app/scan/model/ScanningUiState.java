/*
 * Immutable snapshot of a scan's progress: per-type found counts, a progress value, the current
 * path and estimated-time text, two flags and an optional error message. ScanningViewModel
 * publishes it through a StateFlow, deriving each new state with copy, and ScanUpdateLambda
 * renders it. Value-based equals makes compareAndSet match states by content, and lets the
 * StateFlow treat a new state equal to the current one as no change.
 */
package app.scan.model;


public final class ScanningUiState {
    /**
     * The screen reads only the count for the media type being scanned; each count keeps its value
     * until updateProgress reports that category.
     */
    public final int photoCount, videoCount, audioCount, otherCount;
    /**
     * Percentage shown on the progress bar; the completion animation carries the bar on to 100.
     */
    public final int progress;
    /**
     * Must be non-null, since hashCode calls hashCode on both.
     */
    public final String currentPath, estimatedTime;
    public final boolean isScanning, isComplete;
    /**
     * Null when there is nothing to report; otherwise it is shown as a toast each time the state
     * is rendered.
     */
    public final String error;

    public ScanningUiState(int photoCount, int videoCount, int audioCount, int otherCount, int progress, String currentPath, String estimatedTime, boolean isScanning, boolean isComplete, String error) {
        this.photoCount = photoCount;
        this.videoCount = videoCount;
        this.audioCount = audioCount;
        this.otherCount = otherCount;
        this.progress = progress;
        this.currentPath = currentPath;
        this.estimatedTime = estimatedTime;
        this.isScanning = isScanning;
        this.isComplete = isComplete;
        this.error = error;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static ScanningUiState copy(
            ScanningUiState scanningUiState,
            int newPhotoCount,
            int newVideoCount,
            int newAudioCount,
            int newOtherCount,
            int newProgress,
            String currentPath,
            String estimatedTime,
            boolean newIsScanning,
            String newError,
            int mask) {
        // Bit values: 0x1 photoCount, 0x2 videoCount, 0x4 audioCount, 0x8 otherCount, 0x10
        // progress, 0x20 currentPath, 0x40 estimatedTime, 0x80 isScanning, 0x100 isComplete, 0x200
        // error. Example: mask 896 is 0x200 + 0x100 + 0x80, so error, isComplete and isScanning
        // keep their current values and every other field takes its argument.
        int photoCount = (mask & 0x1) != 0 ? scanningUiState.photoCount : newPhotoCount;
        int videoCount = (mask & 0x2) != 0 ? scanningUiState.videoCount : newVideoCount;
        int audioCount = (mask & 0x4) != 0 ? scanningUiState.audioCount : newAudioCount;
        int otherCount = (mask & 0x8) != 0 ? scanningUiState.otherCount : newOtherCount;
        int progress = (mask & 0x10) != 0 ? scanningUiState.progress : newProgress;
        String path;
        if ((mask & 0x20) != 0) {
            path = scanningUiState.currentPath;
        } else {
            path = currentPath;
        }
        String time;
        if ((mask & 0x40) != 0) {
            time = scanningUiState.estimatedTime;
        } else {
            time = estimatedTime;
        }
        boolean isScanning = (mask & 0x80) != 0 ? scanningUiState.isScanning : newIsScanning;
        // There is no isComplete argument: with bit 0x100 clear the copy is always marked
        // complete, so a caller must set that bit to leave completion unchanged.
        boolean isComplete = (mask & 0x100) != 0 ? scanningUiState.isComplete : true;
        String error;
        if ((mask & 0x200) != 0) {
            error = scanningUiState.error;
        } else {
            error = newError;
        }
        return new ScanningUiState(photoCount, videoCount, audioCount, otherCount, progress, path, time, isScanning, isComplete, error);
    }

        @Override
    public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                    }
                if (!(obj instanceof ScanningUiState)) {
                        return false;
                    }
                ScanningUiState scanningUiState = (ScanningUiState) obj;
                if (this.photoCount != scanningUiState.photoCount) {
                        return false;
                    }
                if (this.videoCount != scanningUiState.videoCount) {
                        return false;
                    }
                if (this.audioCount != scanningUiState.audioCount) {
                        return false;
                    }
                if (this.otherCount != scanningUiState.otherCount) {
                        return false;
                    }
                if (this.progress != scanningUiState.progress) {
                        return false;
                    }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentPath, scanningUiState.currentPath)) {
                        return false;
                    }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.estimatedTime, scanningUiState.estimatedTime)) {
                        return false;
                    }
                if (this.isScanning != scanningUiState.isScanning) {
                        return false;
                    }
                if (this.isComplete != scanningUiState.isComplete) {
                        return false;
                    }
                // The string fields are compared with Intrinsics.areEqual, so two states with the same values
                // are equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.error, scanningUiState.error);
            }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier hash over the same fields that equals compares, so equal
        // states hash equal; only error is null-checked.
        int hash = Integer.hashCode(this.photoCount) * 31;
        int hash2 = (Integer.hashCode(this.videoCount) + hash) * 31;
        int hash3 = (Integer.hashCode(this.audioCount) + hash2) * 31;
        int hash4 = (Integer.hashCode(this.otherCount) + hash3) * 31;
        int hash5 = (((Integer.hashCode(this.progress) + hash4) * 31 + this.currentPath.hashCode()) * 31 + this.estimatedTime.hashCode()) * 31;
        int scanningHash = Boolean.hashCode(this.isScanning);
        int completeHash = Boolean.hashCode(this.isComplete);
        String error = this.error;
        // A null error contributes 0.
        return (error == null ? 0 : error.hashCode()) + ((completeHash + ((scanningHash + hash5) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, for example ScanningUiState(photoCount=0, ...,
        // error=null).
        StringBuilder builder = new StringBuilder("ScanningUiState(photoCount=").append(this.photoCount).append(", videoCount=").append(this.videoCount).append(", audioCount=");
        builder.append(this.audioCount).append(", otherCount=").append(this.otherCount).append(", progress=");
        builder.append(this.progress);
        builder.append(", currentPath=");
        builder.append(this.currentPath);
        builder.append(", estimatedTime=");
        builder.append(this.estimatedTime);
        builder.append(", isScanning=");
        builder.append(this.isScanning);
        builder.append(", isComplete=");
        builder.append(this.isComplete);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
