package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.model.MediaType;
import app.scan.model.ScanSuccess;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import media.AlbumFolder;
import recovery.RecoveryFolder;
import recovery.ScanResults;
import unnamed.MediaState;
import unnamed.PhotoState;

@RunWith(RobolectricTestRunner.class)
public class FileScanCoroutineTest {
    private File root;

    @Before
    public void makeFiles() throws IOException {
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "DCIM/big.jpg"), 50_000);
        write(new File(root, "DCIM/small.png"), 100);
        write(new File(root, "Movies/clip.MP4"), 10);
        write(new File(root, "Music/song.mp3"), 10);
        write(new File(root, "Docs/notes.pdf"), 10);
        write(new File(RecoveryFolder.recoveryPath, "recovered.jpg"), 50_000);
    }

    @Test
    public void findsAndCountsTheFilesOfEachType() throws Exception {
        List<MediaState> states = new ArrayList<>();
        ScanSuccess photos = scan(MediaType.PHOTO, states);
        // Only the photo over 40 000 bytes, and nothing from the recovery folder.
        assertEquals(1, photos.albums.size());
        AlbumFolder album = (AlbumFolder) photos.albums.get(0);
        assertEquals(new File(root, "DCIM").getAbsolutePath(), album.path);
        assertEquals(1, album.files.size());
        assertEquals(new File(root, "DCIM/big.jpg").getAbsolutePath(), album.files.get(0).path);
        assertEquals(new PhotoState(1, new File(root, "DCIM").getAbsolutePath()), states.get(0));

        assertEquals(1, count(scan(MediaType.VIDEO, states)));
        assertEquals(1, count(scan(MediaType.AUDIO, states)));
        // Other: the pdf and the small png are no photo by size but still images, so only the pdf.
        ScanSuccess others = scan(MediaType.OTHER, states);
        assertEquals(1, count(others));
        assertTrue(((AlbumFolder) others.albums.get(0)).files.get(0).path.endsWith("notes.pdf"));
    }

    private static int count(ScanSuccess result) {
        int n = 0;
        for (Object album : result.albums) {
            n += ((AlbumFolder) album).files.size();
        }
        return n;
    }

    private static ScanSuccess scan(MediaType type, List<MediaState> states) throws Exception {
        ScanResults.clearSelection(type.name());
        StorageHelper helper = new StorageHelper(RuntimeEnvironment.getApplication());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The scan posts its progress to the main thread, which this (test) thread runs.
        Future<Object> future = executor.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new FileScanCoroutine(helper, type, state -> {
                    states.add(state);
                    return Unit.INSTANCE;
                }).run(scope, continuation)));
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        executor.shutdown();
        return (ScanSuccess) future.get();
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
