/*
 * Runs the audio list from filter to recovery on two real files written under Music/.trashed: a
 * 2,000-byte voice.m4a and a 3 MiB long.wav. The list fills off the main thread, so the test idles
 * the looper until rows appear. It then applies the 0 to 1 MB size filter, selects the file that
 * remains, and starts recovery. Finally it checks that back is ignored while the recovery runs,
 * that the result screen starts for audio, and that the file was copied into the recovery folder.
 */
package com.ralravio.datarecovery.azt.presentation.album.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.album.adapter.OtherItem;
import app.scan.model.MediaType;
import media.AlbumFolder;
import media.MediaFile;
import recovery.RecoveryFolder;
import recovery.ScanResults;

/** The audio/other list: the size filter's Apply, then recovering the chosen file. */
@RunWith(RobolectricTestRunner.class)
public class OtherAlbumActivityTest {

    @Test
    public void filterThenRecoverTheChosenAudio() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/.trashed");
        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(write(dir, "voice.m4a", 2_000));
        files.add(write(dir, "long.wav", 3 * 1024 * 1024));
        ScanResults.selectedItems.clear();
        ScanResults.selectedItems.add(new AlbumFolder(dir.getAbsolutePath(), files, 0L, MediaType.AUDIO));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherAlbumActivity.class).putExtra("mediaType", "AUDIO");
        OtherAlbumActivity activity = Robolectric.buildActivity(OtherAlbumActivity.class, intent).setup().get();
        // Polls at most 50 rounds of 100 ms of looper time plus a 20 ms sleep until the adapter
        // has rows.
        for (int i = 0; i < 50 && activity.otherAdapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // files keeps only OtherItem rows, so the count covers the two files whatever other rows
        // the list holds.
        assertEquals(2, files(activity).size());

        activity.getBinding().toolbar.ivFilter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.size0To1MbButton).performClick();
        dialog.findViewById(R.id.applyButton).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<OtherItem> shown = files(activity);
        assertEquals(1, shown.size());
        // long.wav is 3 MiB, over the 1 MB limit, so only voice.m4a stays.
        assertTrue(shown.get(0).other.path.endsWith("voice.m4a"));

        // The new rows are laid out on the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The adapter position is looked up because the current list may hold rows that are not
        // files.
        int row = activity.otherAdapter.getCurrentList().indexOf(shown.get(0));
        activity.getBinding().list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(shown.get(0).selected);
        ShadowLooper.idleMainLooper();
        assertEquals("1/2", activity.getBinding().toolbar.tvHeader.getText().toString());
        // The button text is the recover_audios string formatted with the selected count, 1.
        assertEquals(activity.getString(R.string.recover_audios, 1), activity.getBinding().button.getText().toString());
        activity.getBinding().button.performClick();
        // Back is ignored while the recovery runs.
        activity.getBinding().toolbar.ivBack.performClick();
        assertTrue(!activity.isFinishing());
        Intent next = null;
        // Recovery copies off the main thread; polls for up to five seconds until an intent is
        // started.
        for (long deadline = System.currentTimeMillis() + 5_000; next == null && System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(RecoveryScanningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AUDIO", next.getStringExtra("MEDIA_TYPE"));
        // The copy keeps the source's name inside the recovery folder.
        assertTrue(new File(RecoveryFolder.recoveryPath, "voice.m4a").exists());
    }

    /**
     * Filters the adapter's current list down to file rows.
     */
    private static ArrayList<OtherItem> files(OtherAlbumActivity activity) {
        ArrayList<OtherItem> result = new ArrayList<>();
        for (Object row : activity.otherAdapter.getCurrentList()) {
            if (row instanceof OtherItem) {
                result.add((OtherItem) row);
            }
        }
        return result;
    }

    private static MediaFile write(File dir, String name, int size) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return new MediaFile(file.getAbsolutePath(), String.valueOf(System.currentTimeMillis()), size, false, MediaType.AUDIO);
    }
}
