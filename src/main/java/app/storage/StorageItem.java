package app.storage;

import app.scan.model.MediaType;

import kotlin.jvm.functions.Function0;

/**
 * One row of the storage overview: its media kind and name, its bytes against the total, its
 * item count, and what a tap does.
 */
public final class StorageItem {
    public final MediaType kind;
    public final String name;
    /**
     * Byte sizes are longs because they can pass the int limit of about 2.1 GB; count stays an
     * int.
     */
    public final long bytes;
    public final long total;
    public final int count;
    public final Function0 action;

    public StorageItem(MediaType kind, String name, long bytes, long total, int count, Function0 action) {
        this.kind = kind;
        this.name = name;
        this.bytes = bytes;
        this.total = total;
        this.count = count;
        this.action = action;
    }
}
