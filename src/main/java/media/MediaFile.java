/*
 * Parcelable value type for a scanned file. writeToParcel writes path, date, size, selected as 1
 * or 0, and the type's enum name, and CREATOR reads them back in that same order. Only selected
 * can change, and equals and hashCode cover all five fields, so a file's equality and hash change
 * when it is selected.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.scan.model.MediaType;

/**
 * One file found by the scan: its path, last-modified time (milliseconds, as text), size in bytes,
 * whether the user selected it, and its media type. Equal when all five fields are equal.
 */
public final class MediaFile implements Parcelable {
    public static final Parcelable.Creator<MediaFile> CREATOR = new Parcelable.Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            // Reads fields in write order: a nonzero int gives selected true, and valueOf throws
            // if the string names no MediaType constant.
            return new MediaFile(in.readString(), in.readString(), in.readLong(), in.readInt() != 0, MediaType.valueOf(in.readString()));
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    public final String path;
    public final String date;
    public final long size;
    /**
     * The only mutable field. Flipping it changes hashCode, so a file placed in a hash set or map
     * before the flip may no longer be found there.
     */
    public boolean selected;
    public final MediaType type;

    public MediaFile(String path, String date, long size, boolean selected, MediaType type) {
        this.path = path;
        this.date = date;
        this.size = size;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(date);
        out.writeLong(size);
        out.writeInt(selected ? 1 : 0);
        // Written as name() so that MediaType.valueOf in CREATOR can restore it.
        out.writeString(type.name());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaFile)) {
            return false;
        }
        MediaFile file = (MediaFile) other;
        return size == file.size && selected == file.selected && Objects.equals(path, file.path)
                && Objects.equals(date, file.date) && type == file.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, date, size, selected, type);
    }

    @Override
    public String toString() {
        return "MediaFile(path=" + path + ", date=" + date + ", size=" + size + ", selected=" + selected + ", type=" + type + ")";
    }
}
