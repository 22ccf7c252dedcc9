package app.format;

import app.cleaner.JunkSizeFormat;

/**
 * A size in bytes as text with its unit ("1.50 GB").
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Number and unit are both derived from the same size by JunkSizeFormat and joined by one
     * space.
     */
    public static String formatSize(long size) {
        return JunkSizeFormat.number(size) + " " + JunkSizeFormat.unit(size);
    }
}
