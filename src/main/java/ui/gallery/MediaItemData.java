/*
 * A media row in the gallery list pairing a MediaFile with the date group key it was sorted under.
 * equals and hashCode use both fields, with hash = mediaItem.hashCode() * 31 +
 * dateGroup.hashCode(), so equality also depends on MediaFile's own equals and hashCode.
 */
package ui.gallery;

import kotlin.jvm.internal.Intrinsics;
import media.MediaFile;

public final class MediaItemData extends AdapterItem {
    public final MediaFile mediaItem;
    public final String dateGroup;
    public MediaItemData(MediaFile mediaFile, String dateGroup) {
        this.mediaItem = mediaFile;
        this.dateGroup = dateGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaItemData)) return false;
        MediaItemData mediaItemData = (MediaItemData) other;
        if (!Intrinsics.areEqual(this.mediaItem, mediaItemData.mediaItem)) return false;
        return Intrinsics.areEqual(this.dateGroup, mediaItemData.dateGroup);
    }

    @Override
    public final int hashCode() {
        return this.dateGroup.hashCode() + (this.mediaItem.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MediaItemData(mediaItem=" + this.mediaItem + ", dateGroup=" + this.dateGroup + ")";
    }
}
