package app.media2;

import java.util.Comparator;

import media.MediaFile;

/**
 * Orders found files newest first by their last-modified time. Kinds 1 to 4 sort one album of
 * photos, videos, audio or other files; 5 sorts all other files together.
 */
public final class MediaFileComparator implements Comparator<MediaFile> {
    public final int kind;

    public MediaFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MediaFile first, MediaFile second) {
        // Second before first gives newest first: dates 200 and 100 sort as 200, 100. A null or
        // non-numeric date throws NumberFormatException. kind does not change the order.
        return Long.compare(Long.parseLong(second.date), Long.parseLong(first.date));
    }
}
