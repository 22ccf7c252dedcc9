/*
 * Scan failure holding the message that the collector shows in a long toast; toString renders it
 * as Error(message=...).
 */
package app.album.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScanErrorState extends ScanState {
    public final String message;

    public ScanErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanErrorState)) {
            return false;
        }
        ScanErrorState scanErrorState = (ScanErrorState) obj;
        return Intrinsics.areEqual(this.message, scanErrorState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
