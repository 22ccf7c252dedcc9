package util;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import media.MediaFile;
import recovery.DateFilter;
import recovery.SizeFilter;

/**
 * The filter and sort rules of the album screens (MediaActivity's dialog, OtherAlbumActivity's
 * dialog). A file's date is its last-modified time as a number string (seconds when it is at most
 * 10^10, else milliseconds); a file whose date cannot be read passes only the ALL filter.
 */
public final class FilterUtils {
    public static final long MB = 1024L * 1024L;
    /**
     * One day in milliseconds: 86,400,000.
     */
    public static final long DAY = 24L * 60L * 60L * 1000L;

    private FilterUtils() {
    }

    /**
     * Keeps the files that pass both filters, in their order. A null size filter does not filter
     * by size.
     */
    public static List<MediaFile> filterItems(List<MediaFile> items, DateFilter dateFilter, SizeFilter sizeFilter) {
        // Uses the current clock. The overload that takes now lets a fixed time be passed in.
        return filterItems(items, dateFilter, sizeFilter, System.currentTimeMillis());
    }

    public static List<MediaFile> filterItems(List<MediaFile> items, DateFilter dateFilter, SizeFilter sizeFilter, long now) {
        long since = dateLimit(dateFilter, now);
        ArrayList<MediaFile> result = new ArrayList<>();
        for (MediaFile file : items) {
            // ALL skips the date check, so files with unreadable dates still pass.
            if (since != Long.MIN_VALUE) {
                long time = toMillis(file.date);
                // An unreadable date gives -1, which fails every filter except ALL.
                if (time < 0 || time < since) {
                    continue;
                }
            }
            if (sizeFilter != null && !inSize(file.size, sizeFilter)) {
                continue;
            }
            result.add(file);
        }
        return result;
    }

    /**
     * Orders the files by the dialog's sort choice: 0 most recent first, 1 largest first, 2 by
     * file name A to Z (ignoring case). Any other value keeps the order.
     */
    public static List<MediaFile> sortItems(List<MediaFile> items, int sortState) {
        ArrayList<MediaFile> result = new ArrayList<>(items);
        Comparator<MediaFile> comparator;
        switch (sortState) {
            case 0:
                // Unreadable dates map to -1 and so sort after every readable date.
                comparator = (a, b) -> Long.compare(toMillis(b.date), toMillis(a.date));
                break;
            case 1:
                comparator = (a, b) -> Long.compare(b.size, a.size);
                break;
            case 2:
                // Compares names only, not folders. For example, "b.jpg" comes before "C.png".
                comparator = (a, b) -> new File(a.path).getName().compareToIgnoreCase(new File(b.path).getName());
                break;
            default:
                return result;
        }
        // Sorts a copy and leaves the input list unchanged. The sort is stable, so ties keep their
        // order.
        Collections.sort(result, comparator);
        return result;
    }

    public static String dateFilterLabel(DateFilter dateFilter) {
        switch (dateFilter) {
            case TODAY:
                return "Today";
            case ONE_WEEK:
                return "1 Week";
            case ONE_MONTH:
                return "1 Month";
            case ONE_YEAR:
                return "1 Year";
            default:
                return "All";
        }
    }

    public static String sizeFilterLabel(SizeFilter sizeFilter) {
        // A null filter throws NullPointerException at this switch. Any other value reads 15-20
        // MB.
        switch (sizeFilter) {
            case SIZE_0_1MB:
                return "0-1 MB";
            case SIZE_2_5MB:
                return "2-5 MB";
            case SIZE_5_10MB:
                return "5-10 MB";
            case SIZE_10_15MB:
                return "10-15 MB";
            default:
                return "15-20 MB";
        }
    }

    /** The earliest time a file may have under the date filter; Long.MIN_VALUE for ALL. */
    static long dateLimit(DateFilter dateFilter, long now) {
        switch (dateFilter) {
            case TODAY: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                // Midnight at the start of today, in the device time zone.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return calendar.getTimeInMillis();
            }
            case ONE_WEEK:
                // These are rolling windows counted back from now: a month is 30 days and a year
                // is 365.
                return now - 7 * DAY;
            case ONE_MONTH:
                return now - 30 * DAY;
            case ONE_YEAR:
                return now - 365 * DAY;
            default:
                return Long.MIN_VALUE;
        }
    }

    static boolean inSize(long size, SizeFilter sizeFilter) {
        switch (sizeFilter) {
            case SIZE_0_1MB:
                // Bounds are inclusive. For example, exactly 5 MB (5,242,880 bytes) passes both
                // the 2-5 and the 5-10 filter.
                return size <= MB;
            case SIZE_2_5MB:
                return size >= 2 * MB && size <= 5 * MB;
            case SIZE_5_10MB:
                return size >= 5 * MB && size <= 10 * MB;
            case SIZE_10_15MB:
                return size >= 10 * MB && size <= 15 * MB;
            default:
                return size >= 15 * MB && size <= 20 * MB;
        }
    }

    /** The date string as milliseconds, or -1 when it is not a number. */
    public static long toMillis(String date) {
        // A null date counts as unreadable.
        if (date == null) {
            return -1;
        }
        try {
            long value = Long.parseLong(date.trim());
            // For example, "5" becomes 5000, while 20000000000 is taken as milliseconds already.
            return value <= 10000000000L ? value * 1000 : value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
