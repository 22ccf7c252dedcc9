/*
 * Each test writes files of given sizes under the shadow external storage and starts the scan
 * screen with autoStart for one media type. It then waits for the results screen the scan opens.
 * scan also checks the view model's final state and that the result text begins with the count for
 * that type. It returns the started intent for the test to inspect.
 */
package com.ralravio.datarecovery.azt.presentation.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.scan.model.ScanningUiState;
import app.scan.model.ScanningViewModel;
import kotlin.Lazy;

/** The scan screen finds the files made on the test's storage, counts them and opens the results. */
@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    @Test
    public void photoScanFindsCountsAndOpensTheAlbums() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "DCIM/Camera/a.jpg"), 50_000);
        write(new File(root, "DCIM/Camera/b.JPG"), 60_000);
        // A hidden, trash-like folder is walked too.
        write(new File(root, ".Trash/c.png"), 45_000);
        write(new File(root, "Movies/clip.mp4"), 10);

        Intent start = scan("PHOTO");
        assertEquals(AlbumMediaActivity.class.getName(), start.getComponent().getClassName());
        // Three photos: a.jpg, b.JPG despite its upper-case extension, and c.png in the hidden
        // folder. clip.mp4 is not counted.
        assertEquals(3, start.getIntExtra("count", -1));
        assertEquals("PHOTO", start.getStringExtra("type"));
    }

    @Test
    public void audioScanOpensTheOtherFilesList() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Music/song.mp3"), 10);
        write(new File(root, "Download/.deleted/voice.m4a"), 10);

        Intent start = scan("AUDIO");
        assertEquals(OtherAlbumActivity.class.getName(), start.getComponent().getClassName());
        // The other-files list takes the type under the key mediaType, unlike the album screen's
        // type key.
        assertEquals("AUDIO", start.getStringExtra("mediaType"));
    }

    private static Intent scan(String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class)
                .putExtra("mediaType", type).putExtra("autoStart", true);
        ScanningActivity activity = Robolectric.buildActivity(ScanningActivity.class, intent).setup().get();
        Intent next = null;
        // The scan runs off the main thread, so each round advances the looper and sleeps in real
        // time until the application's shadow records a start or 10 seconds pass.
        for (long deadline = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("results screen opened", next);
        // viewModel is seen from Java as a lazy holder. Its value's uiState holds the final
        // ScanningUiState.
        ScanningUiState state = (ScanningUiState) ((ScanningViewModel) ((Lazy) activity.viewModel).getValue()).uiState.getValue();
        assertTrue(state.isComplete);
        // The result text must start with "Found", the count and a space. The count is photoCount
        // for PHOTO and audioCount otherwise.
        int found = "PHOTO".equals(type) ? state.photoCount : state.audioCount;
        assertTrue(activity.getBinding().resultText.getText().toString().startsWith("Found " + found + " "));
        assertTrue(activity.isFinishing());
        return next;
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
