/*
 * A header row in the gallery list holding a date string, how many items fall under it, and
 * whether the whole group is selected. allSelected is mutable and is flipped by
 * SelectClickListener and cleared by MediaAdapter.deselectAll; it takes part in equals and
 * hashCode, so a header's hash changes when it is toggled.
 */
package ui.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeader extends AdapterItem {
    public final String date;
    public final int itemCount;
    public boolean allSelected;
    public DateHeader(String date, int itemCount, boolean allSelected) {
        this.date = date;
        this.itemCount = itemCount;
        this.allSelected = allSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateHeader)) return false;
        DateHeader dateHeader = (DateHeader) other;
        if (!Intrinsics.areEqual(this.date, dateHeader.date)) return false;
        if (this.itemCount != dateHeader.itemCount) return false;
        return this.allSelected == dateHeader.allSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.allSelected) + (this.itemCount + this.date.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DateHeader(date=" + this.date + ", itemCount=" + this.itemCount + ", isAllSelected=" + this.allSelected + ")";
    }
}
