package app.format;

import app.cleaner.JunkSizeCoroutine;

/**
 * A size in bytes as text with its unit ("1.50 GB").
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatSize(long size) {
        return JunkSizeCoroutine.number(size) + " " + JunkSizeCoroutine.unit(size);
    }
}
