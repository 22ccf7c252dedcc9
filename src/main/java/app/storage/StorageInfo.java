/*
 * Holds three byte counts, total, used and free, as an immutable value compared field by field;
 * nothing here checks that used plus free equals total.
 */
package app.storage;

import app.utils.HashUtils;

public final class StorageInfo {
    public final long total;
    public final long used;
    public final long free;

    public StorageInfo(long total, long used, long free) {
        this.total = total;
        this.used = used;
        this.free = free;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageInfo)) {
            return false;
        }
        StorageInfo storageInfo = (StorageInfo) obj;
        if (this.total != storageInfo.total || this.used != storageInfo.used || this.free != storageInfo.free) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as (hash(total) * 31 + hash(used)) * 31 + hash(free), over the same fields that
        // equals compares.
        return Long.hashCode(this.free) + ((Long.hashCode(this.used) + (Long.hashCode(this.total) * 31)) * 31);
    }

    public final String toString() {
        // The helper starts the text with the total and the used label; the rest is appended here.
        StringBuilder sb = HashUtils.newBuilder("StorageInfo(total=", ", used=", this.total);
        sb.append(this.used);
        sb.append(", free=");
        sb.append(this.free);
        sb.append(")");
        return sb.toString();
    }
}
