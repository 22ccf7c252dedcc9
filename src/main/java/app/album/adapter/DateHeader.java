/*
 * A date row in the album list. It holds the formatted date text and a mutable selected flag,
 * which the adapter draws as the select-all or unselect-all icon.
 */
package app.album.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeader extends AlbumListItem {
    public final String date;
    public boolean selected;

    public DateHeader(String date) {
        this.date = date;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateHeader)) {
            return false;
        }
        DateHeader dateHeader = (DateHeader) obj;
        // Equality uses both fields, so flipping selected makes a header unequal to its earlier
        // state.
        return Intrinsics.areEqual(this.date, dateHeader.date) && this.selected == dateHeader.selected;
    }

    @Override
    public final int hashCode() {
        // Follows equals: the date's hash times 31, plus the hash of the flag.
        return Boolean.hashCode(this.selected) + (this.date.hashCode() * 31);
    }

    public final String toString() {
        String str = this.date;
        boolean z = this.selected;
        StringBuilder sb2 = new StringBuilder("DateHeader(date=");
        sb2.append(str);
        sb2.append(", isSelected=");
        sb2.append(z);
        sb2.append(")");
        return sb2.toString();
    }
}
