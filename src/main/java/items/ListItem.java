package items;

import media.MediaFile;
import model.SortKey;

import java.util.Objects;

/**
 * One row of a recovered-files tab: a date header (type DATE, header set, file null) or a file row
 * (type ITEM, file set). A file row's header is its file's date, the key its group is matched by.
 */
public final class ListItem {
    public final MediaFile file;
    public final SortKey type;
    public final String header;
    public final boolean isSelected;

    /**
     * The constructor does not check that file is null for DATE rows or set for ITEM rows.
     */
    public ListItem(MediaFile file, SortKey type, String header, boolean isSelected) {
        this.file = file;
        this.type = type;
        this.header = header;
        this.isSelected = isSelected;
    }

    /**
     * A copy with the file and/or the header's checked flag replaced: a set bit of mask keeps that
     * field (bit 0 the file, bit 3 the flag), so 30 replaces only the file and 23 only the flag.
     */
    public static ListItem copy(ListItem item, MediaFile file, boolean isSelected, int mask) {
        return new ListItem((mask & 1) != 0 ? item.file : file, item.type, item.header,
                (mask & 8) != 0 ? item.isSelected : isSelected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListItem)) {
            return false;
        }
        ListItem item = (ListItem) other;
        // isSelected takes part in equality, so a row that differs only in its checked flag is not
        // equal to the old row.
        return Objects.equals(file, item.file) && type == item.type && Objects.equals(header, item.header)
                && isSelected == item.isSelected;
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, as the hashCode contract requires.
        return Objects.hash(file, type, header, isSelected);
    }
}
