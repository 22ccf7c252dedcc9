/*
 * Holds per-category storage figures as an immutable value: byte totals and item counts for
 * images, videos, audio and other files. Equality compares all eight fields, and the hash and
 * string forms use the same fields, so two instances built from the same figures are
 * interchangeable.
 */
package app.storage;

import app.text.StringUtils;
import app.utils.HashUtils;

public final class MediaStorage {
    public final long imageBytes;
    public final long videoBytes;
    public final long audioBytes;
    public final long fileBytes;
    public final int imageCount;
    public final int videoCount;
    public final int audioCount;
    public final int fileCount;

    public MediaStorage(long imageBytes, long videoBytes, long audioBytes, long fileBytes, int imageCount, int videoCount, int audioCount, int fileCount) {
        this.imageBytes = imageBytes;
        this.videoBytes = videoBytes;
        this.audioBytes = audioBytes;
        this.fileBytes = fileBytes;
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.audioCount = audioCount;
        this.fileCount = fileCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaStorage)) {
            return false;
        }
        MediaStorage mediaStorage = (MediaStorage) obj;
        if (this.imageBytes != mediaStorage.imageBytes || this.videoBytes != mediaStorage.videoBytes || this.audioBytes != mediaStorage.audioBytes || this.fileBytes != mediaStorage.fileBytes || this.imageCount != mediaStorage.imageCount || this.videoCount != mediaStorage.videoCount || this.audioCount != mediaStorage.audioCount || this.fileCount != mediaStorage.fileCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Byte totals are combined inline with factor 31, counts are folded in through
        // HashUtils.hashStep with 31 passed in, and fileCount's hash is added last; the fields are
        // the same ones equals compares, so equal instances hash alike.
        return Integer.hashCode(this.fileCount) + HashUtils.hashStep(this.audioCount, HashUtils.hashStep(this.videoCount, HashUtils.hashStep(this.imageCount, (Long.hashCode(this.fileBytes) + ((Long.hashCode(this.audioBytes) + ((Long.hashCode(this.videoBytes) + (Long.hashCode(this.imageBytes) * 31)) * 31)) * 31)) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Labels differ from field names: imageBytes prints as images and fileCount as filesCount.
        // The helper calls append labels and values in field order.
        StringBuilder sb = HashUtils.newBuilder("MediaStorage(images=", ", videos=", this.imageBytes);
        sb.append(this.videoBytes);
        StringUtils.appendValue(sb, ", audio=", this.audioBytes, ", files=");
        sb.append(this.fileBytes);
        sb.append(", imageCount=");
        sb.append(this.imageCount);
        StringUtils.appendPair(this.videoCount, this.audioCount, ", videoCount=", ", audioCount=", sb);
        return StringUtils.finish(sb, ", filesCount=", this.fileCount, ")");
    }
}
