/*
 * Checks that restoring into a folder never replaces a file already there. Two sources both named
 * a.jpg are restored into a folder that already holds an a.jpg, together with a source that does
 * not exist. The view model works off the main thread, so the test polls its state holder until it
 * reports done or five seconds pass, then checks the counts and each file's contents.
 */
package app.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.scan.model.MediaType;
import media.MediaFile;

/** Recovering never overwrites: a name already in the folder gets _1, _2 before its extension; a missing source counts as failed. */
@RunWith(RobolectricTestRunner.class)
public class RecoverViewModelTest {

    @Test
    public void takenNamesGetANumberAndAMissingFileFails() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File out = new File(root, "out");
        write(new File(out, "a.jpg"), "old");
        MediaFile first = file(write(new File(root, "one/a.jpg"), "1"));
        MediaFile second = file(write(new File(root, "two/a.jpg"), "2"));
        MediaFile missing = file(new File(root, "gone.jpg"));

        RecoverViewModel viewModel = new RecoverViewModel();
        viewModel.recoveryFolder = out.getPath();
        viewModel.startRestore(Arrays.asList(first, second, missing), MediaType.PHOTO);
        // Each round lets 100 ms of main-looper work run, which delivers state posted from the
        // worker, then sleeps 50 ms.
        for (long deadline = System.currentTimeMillis() + 5_000; !state(viewModel).isDone && System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        assertTrue(state(viewModel).isDone);
        assertEquals(2, state(viewModel).succeeded);
        assertEquals(1, state(viewModel).failed);
        // The old a.jpg keeps its text, the first source takes a_1 and the second a_2, in list
        // order.
        assertEquals("old", read(new File(out, "a.jpg")));
        assertEquals("1", read(new File(out, "a_1.jpg")));
        assertEquals("2", read(new File(out, "a_2.jpg")));
    }

    private static RecoverState state(RecoverViewModel viewModel) {
        return (RecoverState) viewModel.state.getValue();
    }

    private static MediaFile file(File file) {
        // The date is a fixed epoch-millisecond string; the size comes from File.length, which is
        // 0 for the missing file.
        return new MediaFile(file.getPath(), "1700000000000", file.length(), true, MediaType.PHOTO);
    }

    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
