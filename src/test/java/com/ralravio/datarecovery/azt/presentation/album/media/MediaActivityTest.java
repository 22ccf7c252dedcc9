/*
 * Tests the picker for one folder on files that really exist. Before each test three zero-filled
 * photos of 50,000 bytes, 3 MiB and 60,000 bytes are written under DCIM/.thumbs and placed as the
 * only scan-results folder. One test applies the 0 to 1 MB size filter and counts the file rows
 * left. The other selects the first file, presses recover, polls until the next screen starts, and
 * checks the copy in the recovery folder.
 */
package com.ralravio.datarecovery.azt.presentation.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.scan.model.MediaType;
import media.AlbumFolder;
import media.MediaFile;
import recovery.RecoveryFolder;
import recovery.ScanResults;
import ui.gallery.MediaItemData;
import ui.gallery.MediaViewHolder;

/** The picker of one folder: selection, the filter dialog, and recovering the chosen files. */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    /**
     * One mebibyte, 1,048,576 bytes, so big.jpg is 3,145,728 bytes.
     */
    private static final int MB = 1024 * 1024;
    private File dir;

    @Before
    public void makeFolder() throws IOException {
        dir = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbs");
        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(write("small.jpg", 50_000));
        files.add(write("big.jpg", 3 * MB));
        files.add(write("other.jpg", 60_000));
        // Emptied so this folder is index 0, the value the picker is opened with.
        ScanResults.selectedItems.clear();
        ScanResults.selectedItems.add(new AlbumFolder(dir.getAbsolutePath(), files, 0L, MediaType.PHOTO));
    }

    private MediaActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)
                .putExtra("type", "PHOTO").putExtra("value", 0).putExtra("count", 3).putExtra("all_files", true);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void sizeFilterApplyKeepsOnlyTheSmallFiles() {
        MediaActivity activity = open();
        // Three file rows; date headers are not counted.
        assertEquals(3, mediaRows(activity));

        activity.getBinding().toolbar.ivFilter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mbSize0To1).performClick();
        dialog.findViewById(R.id.btnApply).performClick();
        ShadowLooper.idleMainLooper();

        // big.jpg is above 1 MB, so only small.jpg and other.jpg stay, and Apply closes the
        // dialog.
        assertEquals(2, mediaRows(activity));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void recoverCopiesTheChosenFileAndShowsTheResult() throws InterruptedException {
        MediaActivity activity = open();
        RecyclerView grid = activity.recyclerView;
        // Row 0 is the date header; row 1 the first file.
        MediaViewHolder first = (MediaViewHolder) grid.findViewHolderForAdapterPosition(1);
        first.binding.checkIcon.performClick();
        assertEquals("1/3", activity.getBinding().toolbar.tvHeader.getText().toString());
        // Read from the adapter's row 1, so the test checks the copy of the file actually chosen.
        MediaFile chosen = ((MediaItemData) activity.unifiedAdapter.mediaList.get(1)).mediaItem;

        activity.getBinding().btnRecover.performClick();
        Intent next = null;
        // The copy runs off the main thread; each round lets 100 ms of main-looper work run and
        // sleeps 50 ms, for up to five seconds, until an intent has started.
        for (long deadline = System.currentTimeMillis() + 5_000; next == null && System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(RecoveryScanningActivity.class.getName(), next.getComponent().getClassName());
        // value carries 1, the one file chosen.
        assertEquals(1, next.getIntExtra("value", -1));
        // The list is back in place of the progress, so another recovery can start.
        assertEquals(View.VISIBLE, activity.getBinding().allData.getVisibility());
        assertEquals(View.GONE, activity.getBinding().startAnimation.getVisibility());
        File copy = new File(RecoveryFolder.recoveryPath, new File(chosen.path).getName());
        assertTrue(copy.exists());
        // The copy keeps the source's file name and its length.
        assertEquals(new File(chosen.path).length(), copy.length());
    }

    /**
     * Counts only file rows, skipping the date headers the adapter mixes in.
     */
    private static int mediaRows(MediaActivity activity) {
        int n = 0;
        for (Object row : activity.unifiedAdapter.mediaList) {
            if (row instanceof MediaItemData) {
                n++;
            }
        }
        return n;
    }

    /**
     * Writes size zero bytes to a new file in the folder and returns a photo entry for it, dated
     * now and carrying that size.
     */
    private MediaFile write(String name, int size) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return new MediaFile(file.getAbsolutePath(), String.valueOf(System.currentTimeMillis()), size, false, MediaType.PHOTO);
    }
}
