package mapping;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import media.MediaFile;
import ui.gallery.DateHeader;
import ui.gallery.MediaItemData;
import util.FilterUtils;

/**
 * Turns a list of files into the rows of the media grid: for each day (yyyy-MM-dd, in the order
 * the days first appear) a DateHeader, then that day's files as MediaItemData. A header starts
 * all-selected when every file of its day is selected.
 */
public final class MediaMapper {
    private MediaMapper() {
    }

    public static List toItems(List<MediaFile> files) {
        // Locale.US keeps the keys in ASCII digits on every device; the keys are also the headers'
        // text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        LinkedHashMap<String, List<MediaFile>> groups = new LinkedHashMap<>();
        for (MediaFile file : files) {
            long time = FilterUtils.toMillis(file.date);
            // Every file with a negative time shares the single "Unknown" group instead of a
            // formatted day.
            String key = time < 0 ? "Unknown" : format.format(new Date(time));
            List<MediaFile> group = groups.get(key);
            // LinkedHashMap keeps the groups in the order their first file was seen.
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(file);
        }
        ArrayList items = new ArrayList();
        for (Map.Entry<String, List<MediaFile>> entry : groups.entrySet()) {
            boolean allSelected = true;
            for (MediaFile file : entry.getValue()) {
                // A group is only made when a file is added, so it is never empty. One unselected
                // file clears the header's flag.
                allSelected &= file.selected;
            }
            // Each header comes right before its own files, and its count is the size of its
            // group.
            items.add(new DateHeader(entry.getKey(), entry.getValue().size(), allSelected));
            for (MediaFile file : entry.getValue()) {
                items.add(new MediaItemData(file, entry.getKey()));
            }
        }
        return items;
    }
}
