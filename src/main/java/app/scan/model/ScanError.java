/*
 * Represents the error outcome of a scan, carrying an optional message and comparing by that
 * message's value.
 */
package app.scan.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScanError extends ScanResult {
    public final String message;
    public ScanError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanError)) {
            return false;
        } else {

            ScanError error = (ScanError) other;
            // areEqual treats two null messages as equal and does not throw on null.
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, as equals accepts a null message.
        return this.message != null ? this.message.hashCode() : 0;
    }

    @Override
    public String toString() {
        // A null message prints as the text null because of string concatenation.
        return "Error(message=" + this.message + ")";
    }
}
