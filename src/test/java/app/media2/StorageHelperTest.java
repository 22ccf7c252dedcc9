package app.media2;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import app.scan.model.MediaType;

/** Which scan a file belongs to, by its name: case-blind extensions, hidden files kept, the rest OTHER. */
public class StorageHelperTest {
    /**
     * The checks used here need no Context, so null is passed.
     */
    private final StorageHelper helper = new StorageHelper(null);

    /** As FileScanCoroutine decides it: photo, video, audio, else other. */
    private MediaType typeOf(String path) {
        File file = new File(path);
        // Image is tested before video and audio, and the first match wins.
        if (StorageHelper.isImageFile(helper, file)) {
            return MediaType.PHOTO;
        }
        if (StorageHelper.isVideoFile(helper, file)) {
            return MediaType.VIDEO;
        }
        return StorageHelper.isAudioFile(helper, file) ? MediaType.AUDIO : MediaType.OTHER;
    }

    @Test
    public void extensionsDecideTheTypeWhateverTheirCaseAndTheRestIsOther() {
        assertEquals(MediaType.PHOTO, typeOf("/DCIM/IMG_1.JPG"));
        assertEquals(MediaType.PHOTO, typeOf("/DCIM/shot.Heic"));
        assertEquals(MediaType.VIDEO, typeOf("/Movies/clip.3GP"));
        assertEquals(MediaType.AUDIO, typeOf("/Music/voice.OGG"));
        // Only the last extension counts.
        assertEquals(MediaType.AUDIO, typeOf("/Music/cover.jpg.mp3"));
        // ".part" is the last extension, so an unfinished download is OTHER.
        assertEquals(MediaType.OTHER, typeOf("/Movies/clip.mp4.part"));
        // Thumbnail caches and hidden files are not skipped; unknown or missing extensions are OTHER.
        assertEquals(MediaType.PHOTO, typeOf("/DCIM/.thumbnails/.1699.jpg"));
        assertEquals(MediaType.OTHER, typeOf("/Download/README"));
        assertEquals(MediaType.OTHER, typeOf("/Download/data.xyz"));
        // A bare ".nomedia" name has no known extension, so it is OTHER.
        assertEquals(MediaType.OTHER, typeOf("/DCIM/.nomedia"));
    }
}
