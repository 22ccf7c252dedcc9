/*
 * PhotoState is an immutable value holding a count and a nullable current path. Equality needs the
 * same class, the same count and equal paths, where two null paths count as equal. Hash codes
 * follow the same fields.
 */
package scanstate;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoState extends MediaState {
    public final int count;
    public final String currentPath;

    public PhotoState(int count, String currentPath) {
        this.count = count;
        this.currentPath = currentPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An AudioState with the same count and path is not equal here, even though its hash code
        // matches.
        if (!(other instanceof PhotoState)) {
            return false;
        }
        PhotoState photoState = (PhotoState) other;
        if (this.count != photoState.count) {
            return false;
        }
        return Intrinsics.areEqual(this.currentPath, photoState.currentPath);
    }

    @Override
    public final int hashCode() {
        // Example: count 1 with a null path gives 1*31 + 0 = 31.
        int result = Integer.hashCode(this.count) * 31;
        String path = this.currentPath;
        return result + (path == null ? 0 : path.hashCode());
    }

    @Override
    public final String toString() {
        int count = this.count;
        String path = this.currentPath;
        StringBuilder sb = new StringBuilder();
        sb.append("Photo(count=");
        sb.append(count);
        sb.append(", currentPath=");
        sb.append(path);
        sb.append(")");
        return sb.toString();
    }
}
