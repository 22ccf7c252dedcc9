package media;

import java.util.ArrayList;

import app.scan.model.MediaType;

/**
 * One folder in which the scan found files of one type, with those files.
 */
public final class AlbumFolder {
    public final String path;
    public final ArrayList<MediaFile> files;
    public final long lastModified;
    public final MediaType type;

    /**
     * The files list is stored as passed, so later changes to it show in this folder.
     */
    public AlbumFolder(String path, ArrayList<MediaFile> files, long lastModified, MediaType type) {
        this.path = path;
        this.files = files;
        this.lastModified = lastModified;
        this.type = type;
    }
}
