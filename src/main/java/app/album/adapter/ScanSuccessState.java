/*
 * Successful scan result wrapping the found list, which the collector stores as the activity's
 * items; a null list is rejected at construction.
 */
package app.album.adapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanSuccessState extends ScanState {
    public final List audioList;

    public ScanSuccessState(List audioList) {
        Intrinsics.checkNotNullParameter(audioList, "audioList");
        this.audioList = audioList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanSuccessState)) {
            return false;
        }
        ScanSuccessState scanSuccessState = (ScanSuccessState) obj;
        if (Intrinsics.areEqual(this.audioList, scanSuccessState.audioList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.audioList.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(audioList=" + this.audioList + ")";
    }
}
