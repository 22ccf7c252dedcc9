/*
 * A file row in the album list. It wraps one MediaFile with a mutable selected flag that the
 * adapter counts and draws as the row's check mark.
 */
package app.album.adapter;

import kotlin.jvm.internal.Intrinsics;
import media.MediaFile;

public final class OtherItem extends AlbumListItem {
    public final MediaFile other;
    public boolean selected;

    public OtherItem(MediaFile mediaFile) {
        this.other = mediaFile;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherItem)) {
            return false;
        }
        OtherItem otherItem = (OtherItem) obj;
        // Both fields take part in equality and the hash, so toggling selected makes the item
        // unequal to its earlier state.
        return Intrinsics.areEqual(this.other, otherItem.other) && this.selected == otherItem.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected) + (this.other.hashCode() * 31);
    }

    public final String toString() {
        MediaFile mediaFile = this.other;
        boolean z = this.selected;
        StringBuilder sb2 = new StringBuilder("OtherItem(other=");
        sb2.append(mediaFile);
        sb2.append(", isSelected=");
        sb2.append(z);
        sb2.append(")");
        return sb2.toString();
    }
}
