/*
 * Represents the successful outcome of a scan, wrapping the list of found albums and delegating
 * equality and hashing to that list.
 */
package app.scan.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanSuccess extends ScanResult {
    public final List albums;

    public ScanSuccess(List albums) {
        // albums must not be null, or this throws at once, naming the parameter.
        Intrinsics.checkNotNullParameter(albums, "albums");
        this.albums = albums;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanSuccess)) {
            return false;
        } else {

            ScanSuccess success = (ScanSuccess) other;
            // List equality compares the elements in order, so two results with the same albums in
            // a different order are not equal.
            if (!Intrinsics.areEqual(this.albums, success.albums)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.albums.hashCode();
    }

    @Override
    public String toString() {
        return "Success(albums=" + this.albums + ")";
    }
}
