package model;

/**
 * One junk file or folder found by the scan: its id, name, path and size in bytes.
 */
public final class JunkItem {
    public final long id;
    public final String name;
    public final String path;
    public final long size;

    /**
     * Stored as given; nothing checks the path or that size is not negative.
     */
    public JunkItem(long id, String name, String path, long size) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
