/*
 * Tests the album list built from the scan results. Two folders are loaded, the list shows one
 * card per folder, and tapping the second card opens the picker with that folder's index and file
 * count. The action bar menu then switches between hidden folders and all folders. The activity
 * keeps these in static fields, which the test sets before launch and reads after each click.
 */
package com.ralravio.datarecovery.azt.presentation.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravio.datarecovery.azt.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.scan.model.MediaType;
import app.ui.binding.AlbumPhotoBinding;
import media.AlbumFolder;
import media.MediaFile;
import recovery.ScanResults;
import viewholder.AlbumViewHolder;

/** The album list shows the folders the scan found, and a folder opens the picker of its files. */
@RunWith(RobolectricTestRunner.class)
public class AlbumMediaActivityTest {

    @Test
    public void showsTheFoundFoldersOpensOneAndFiltersHiddenFromTheMenu() {
        ScanResults.selectedItems.clear();
        ScanResults.selectedItems.add(folder("/sdcard/DCIM", "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        ScanResults.selectedItems.add(folder("/sdcard/.Trash", "/sdcard/.Trash/c.jpg"));
        // A static flag that outlives any one activity, set here so an earlier test cannot leave
        // it changed.
        AlbumMediaActivity.showAllFiles = true;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumMediaActivity.class)
                .putExtra("count", 3).putExtra("type", "PHOTO");
        AlbumMediaActivity activity = Robolectric.buildActivity(AlbumMediaActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.getBinding().recyclerView;
        // One row per folder: DCIM and .Trash.
        assertEquals(2, list.getAdapter().getItemCount());

        AlbumViewHolder second = (AlbumViewHolder) list.findViewHolderForAdapterPosition(1);
        AlbumPhotoBinding card = (AlbumPhotoBinding) second.binding;
        // The card's label is the folder's last path part followed by its file count in
        // parentheses.
        assertEquals(".Trash (1)", card.tvAllCount.getText().toString());
        card.viewPhoto.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), opened.getComponent().getClassName());
        // value is the folder's index in the scan results and count its number of files, here both
        // 1.
        assertEquals(1, opened.getIntExtra("value", -1));
        assertEquals(1, opened.getIntExtra("count", -1));
        assertEquals("PHOTO", opened.getStringExtra("type"));

        // The action bar's menu switches to the albums of hidden folders only.
        assertTrue(activity.getSupportActionBar().isShowing());
        shadowOf(activity).clickMenuItem(R.id.hiddenFiles);
        // Only /sdcard/.Trash, whose name begins with a dot, is kept as hidden.
        assertEquals(1, AlbumMediaActivity.hiddenFolders.size());
        assertEquals("/sdcard/.Trash", AlbumMediaActivity.hiddenFolders.get(0).path);
        shadowOf(activity).clickMenuItem(R.id.allFiles);
        assertTrue(AlbumMediaActivity.showAllFiles);
    }

    /**
     * Builds a folder of photos that share one fixed epoch-millisecond date and a size of 50,000
     * bytes each.
     */
    private static AlbumFolder folder(String path, String... files) {
        ArrayList<MediaFile> list = new ArrayList<>();
        for (String file : files) {
            list.add(new MediaFile(file, "1700000000000", 50_000, false, MediaType.PHOTO));
        }
        return new AlbumFolder(path, list, 0L, MediaType.PHOTO);
    }
}
