/*
 * Runs FileScanCoroutine over files written to Robolectric's external storage. It checks which
 * files each media type collects, and how a cancellation during a progress update is reported.
 * Before each test, makeFiles writes a large and a small image, a pdf, and a large image inside
 * the recovery folder. scan runs the coroutine with runBlocking on a worker thread while this
 * thread keeps idling the main looper, since the scan posts its progress there. Each scan first
 * clears the stored selection for its type.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.model.MediaType;
import app.scan.model.ScanSuccess;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import media.AlbumFolder;
import recovery.RecoveryFolder;
import recovery.ScanResults;

@RunWith(RobolectricTestRunner.class)
public class FileScanCoroutineTest {
    /**
     * External storage root, under which the scanned files are written.
     */
    private File root;

    @Before
    public void makeFiles() throws IOException {
        root = Environment.getExternalStorageDirectory();
        // 50 000 bytes is over the 40 000-byte photo threshold, and the 100-byte png below is
        // under it.
        write(new File(root, "DCIM/big.jpg"), 50_000);
        write(new File(root, "DCIM/small.png"), 100);
        write(new File(root, "Docs/notes.pdf"), 10);
        // A large image inside the recovery folder, which the photo scan must leave out.
        write(new File(RecoveryFolder.recoveryPath, "recovered.jpg"), 50_000);
    }

    @Test
    public void photosOver40000BytesOutsideTheRecoveryFolderAndNoImagesInOther() throws Exception {
        ScanSuccess photos = scan(MediaType.PHOTO);
        // Only the photo over 40 000 bytes, and nothing from the recovery folder.
        assertEquals(1, photos.albums.size());
        AlbumFolder album = (AlbumFolder) photos.albums.get(0);
        assertEquals(1, album.files.size());
        assertEquals(new File(root, "DCIM/big.jpg").getAbsolutePath(), album.files.get(0).path);

        // Other: the small png is no photo by size but still an image, so only the pdf.
        ScanSuccess others = scan(MediaType.OTHER);
        assertEquals(1, others.albums.size());
        AlbumFolder other = (AlbumFolder) others.albums.get(0);
        assertEquals(1, other.files.size());
        assertTrue(other.files.get(0).path.endsWith("notes.pdf"));
    }

    @Test
    public void aCancellationDuringAProgressUpdateIsThrownOnNotReportedAsAnError() {
        ScanResults.clearSelection(MediaType.PHOTO.name());
        Job job = JobKt.Job(null);
        // Joining the job with the unconfined dispatcher means cancelling the job cancels the
        // scan's scope, and the scan starts on the calling thread.
        CoroutineContext context = job.plus(Dispatchers.getUnconfined());
        Object[] outcome = new Object[1];
        // Keeps the result the run finally resumes with, which holds the exception when the run
        // fails.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        };
        // The caller's scope is cancelled while the first progress update runs on the main thread.
        new FileScanCoroutine(new StorageHelper(RuntimeEnvironment.getApplication()), MediaType.PHOTO, state -> {
            // The progress callback cancels the job on its first call.
            job.cancel(null);
            return Unit.INSTANCE;
        }).run(CoroutineScopeKt.CoroutineScope(context), caller);
        shadowOf(Looper.getMainLooper()).idle();
        // The outcome text doubles as the failure message, and it must name a
        // CancellationException, not a scan error.
        assertTrue(String.valueOf(outcome[0]), String.valueOf(outcome[0]).contains("CancellationException"));
    }

    private static ScanSuccess scan(MediaType type) throws Exception {
        ScanResults.clearSelection(type.name());
        StorageHelper helper = new StorageHelper(RuntimeEnvironment.getApplication());
        // A single worker thread runs the blocking scan, which leaves this thread free to run
        // main-looper tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The scan posts its progress to the main thread, which this (test) thread runs.
        Future<Object> future = executor.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new FileScanCoroutine(helper, type, state -> Unit.INSTANCE).run(scope, continuation)));
        // Idles the main looper every 5 ms until the scan finishes or 10 seconds pass, so that
        // progress posts do not stall the scan.
        for (long deadline = System.currentTimeMillis() + 10_000; !future.isDone() && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // shutdownNow interrupts the worker if it is still running; get then waits at most one
        // second and throws if no result came.
        executor.shutdownNow();
        return (ScanSuccess) future.get(1, TimeUnit.SECONDS);
    }

    /**
     * Writes size zero bytes, creating missing parent folders first.
     */
    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
