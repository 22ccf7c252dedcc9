/*
 * Builds MediaFile lists whose dates are decimal strings in milliseconds or seconds. It runs them
 * through FilterUtils.filterItems and sortItems with a fixed now, and through MediaMapper.toItems.
 * Expected paths are compared as ordered lists, so the filter tests also pin that filtering keeps
 * input order.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import app.scan.model.MediaType;
import mapping.MediaMapper;
import media.MediaFile;
import recovery.DateFilter;
import recovery.SizeFilter;
import ui.gallery.DateHeader;
import ui.gallery.MediaItemData;

/**
 * The filter and sort rules of the album screens' dialogs, and the date grouping of the grid.
 */
public class FilterUtilsTest {
    private static final long NOW = 1_700_000_000_000L;
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static MediaFile file(String path, long time, long size) {
        // The date goes in as the decimal string of a millisecond time, and the boolean is false
        // for every file built here.
        return new MediaFile(path, String.valueOf(time), size, false, MediaType.PHOTO);
    }

    private static List<String> paths(List<MediaFile> files) {
        List<String> result = new ArrayList<>();
        for (MediaFile f : files) {
            result.add(f.path);
        }
        return result;
    }

    @Test
    public void dateFilterKeepsFilesInsideTheWindowAndDropsUndatedOnes() {
        MediaFile today = file("/a/today.jpg", NOW - 1000, 10);
        MediaFile lastWeek = file("/a/week.jpg", NOW - 5 * DAY, 10);
        MediaFile lastYear = file("/a/old.jpg", NOW - 200 * DAY, 10);
        // This date string does not parse as a number. ALL keeps the file, but ONE_WEEK and
        // ONE_YEAR drop it.
        MediaFile undated = new MediaFile("/a/x.jpg", "not a date", 10, false, MediaType.PHOTO);
        List<MediaFile> all = Arrays.asList(today, lastWeek, lastYear, undated);

        assertEquals(4, FilterUtils.filterItems(all, DateFilter.ALL, null, NOW).size());
        // ONE_WEEK keeps the files 1 s and 5 days old and drops the one 200 days old, which
        // ONE_YEAR keeps.
        assertEquals(Arrays.asList("/a/today.jpg", "/a/week.jpg"), paths(FilterUtils.filterItems(all, DateFilter.ONE_WEEK, null, NOW)));
        assertEquals(Arrays.asList("/a/today.jpg", "/a/week.jpg", "/a/old.jpg"), paths(FilterUtils.filterItems(all, DateFilter.ONE_YEAR, null, NOW)));
    }

    @Test
    public void todayStartsAtMidnightAndSecondsAreReadAsSeconds() {
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(NOW);
        // Start of NOW's day in the JVM's default time zone, so one millisecond earlier falls on
        // the previous day in whatever zone the test runs.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        MediaFile beforeMidnight = file("/b/yesterday.jpg", midnight.getTimeInMillis() - 1, 10);
        // A date of at most 10^10 is in seconds.
        MediaFile inSeconds = new MediaFile("/b/seconds.jpg", String.valueOf(NOW / 1000), 10, false, MediaType.PHOTO);

        // NOW / 1000 = 1,700,000,000 is below 10^10, so it is read as seconds and lands on NOW,
        // inside TODAY. Read as milliseconds, it would fall about 20 days after the epoch.
        assertEquals(Arrays.asList("/b/seconds.jpg"), paths(FilterUtils.filterItems(Arrays.asList(beforeMidnight, inSeconds), DateFilter.TODAY, null, NOW)));
    }

    @Test
    public void sizeFilterKeepsItsRangeAndNullKeepsEverySize() {
        // One MiB is 1,048,576 bytes; the three files are 0.5, 1.5 and 3 MiB.
        long mb = 1024L * 1024;
        MediaFile small = file("/c/small.jpg", NOW, mb / 2);
        MediaFile between = file("/c/between.jpg", NOW, mb + mb / 2);
        MediaFile three = file("/c/three.jpg", NOW, 3 * mb);
        List<MediaFile> all = Arrays.asList(small, between, three);

        // SIZE_0_1MB keeps only the 0.5 MiB file and SIZE_2_5MB only the 3 MiB file, so 1.5 MiB
        // falls in neither range.
        assertEquals(Arrays.asList("/c/small.jpg"), paths(FilterUtils.filterItems(all, DateFilter.ALL, SizeFilter.SIZE_0_1MB, NOW)));
        assertEquals(Arrays.asList("/c/three.jpg"), paths(FilterUtils.filterItems(all, DateFilter.ALL, SizeFilter.SIZE_2_5MB, NOW)));
        assertEquals(3, FilterUtils.filterItems(all, DateFilter.ALL, null, NOW).size());
    }

    @Test
    public void sortOrdersByRecentLargestOrName() {
        MediaFile b = file("/d/b.jpg", NOW - 2 * DAY, 300);
        MediaFile a = file("/d/A.jpg", NOW - 3 * DAY, 100);
        MediaFile c = file("/d/c.jpg", NOW - DAY, 200);
        List<MediaFile> all = Arrays.asList(b, a, c);

        // Mode 0 orders newest first (1, 2, then 3 days old), mode 1 largest first (300, 200, then
        // 100 bytes), and mode 2 by path, A before b before c.
        assertEquals(Arrays.asList("/d/c.jpg", "/d/b.jpg", "/d/A.jpg"), paths(FilterUtils.sortItems(all, 0)));
        assertEquals(Arrays.asList("/d/b.jpg", "/d/c.jpg", "/d/A.jpg"), paths(FilterUtils.sortItems(all, 1)));
        assertEquals(Arrays.asList("/d/A.jpg", "/d/b.jpg", "/d/c.jpg"), paths(FilterUtils.sortItems(all, 2)));
    }

    @Test
    public void gridRowsAreGroupedByDayUnderHeaders() {
        MediaFile first = file("/e/1.jpg", NOW, 1);
        MediaFile second = file("/e/2.jpg", NOW - 60_000, 1);
        MediaFile older = file("/e/3.jpg", NOW - 3 * DAY, 1);
        // Selects one of the two files from NOW's day and the only file from three days back.
        second.selected = true;
        older.selected = true;

        // The list is raw because its rows mix DateHeader and MediaItemData objects.
        List rows = MediaMapper.toItems(Arrays.asList(first, second, older));

        // Two headers plus three items: a header, 1.jpg, 2.jpg, a second header, then 3.jpg.
        assertEquals(5, rows.size());
        DateHeader day = (DateHeader) rows.get(0);
        assertEquals(2, day.itemCount);
        // Only one of the two files of that day is selected.
        assertTrue(!day.allSelected);
        assertEquals(day.date, ((MediaItemData) rows.get(1)).dateGroup);
        // The second header covers only the selected three-day-old file, so allSelected is true.
        assertTrue(((DateHeader) rows.get(3)).allSelected);
    }
}
