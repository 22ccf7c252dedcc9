/*
 * Checks the per-day select-all header in the media picker against single file taps. Three photos
 * go into the shared scan results: two stamped within the last second and one three days back, so
 * the first date header covers only the first two. The picker is opened on that folder. The grid
 * is laid out on demand to reach its view holders. After each click the test reads the toolbar
 * counter, which shows selected over total, and the selected flags on the header and the files.
 */
package app.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.scan.model.MediaType;
import media.AlbumFolder;
import media.MediaFile;
import recovery.ScanResults;
import ui.gallery.DateHeader;
import ui.gallery.DateHeaderViewHolder;
import ui.gallery.MediaViewHolder;

/** The picker's date header selects or clears its own day only; a file tap keeps the header in step. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectionHandlerTest {
    /**
     * One day in milliseconds, 86,400,000, used to push the third photo into an earlier date
     * group.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void theHeaderCheckboxSelectsItsDayAndAFileTapUnchecksIt() {
        long now = System.currentTimeMillis();
        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(new MediaFile("/sdcard/DCIM/a.jpg", String.valueOf(now), 50_000, false, MediaType.PHOTO));
        files.add(new MediaFile("/sdcard/DCIM/b.jpg", String.valueOf(now - 1000), 50_000, false, MediaType.PHOTO));
        files.add(new MediaFile("/sdcard/DCIM/c.jpg", String.valueOf(now - 3 * DAY), 50_000, false, MediaType.PHOTO));
        // The picker reads the folder at the index given by the value extra, so the list is
        // emptied first to make this folder index 0.
        ScanResults.selectedItems.clear();
        ScanResults.selectedItems.add(new AlbumFolder("/sdcard/DCIM", files, 0L, MediaType.PHOTO));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)
                .putExtra("type", "PHOTO").putExtra("value", 0).putExtra("count", 3).putExtra("all_files", true);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        // Runs the posted work that fills the adapter before the grid and its list are read.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.recyclerView;
        DateHeader today = (DateHeader) activity.unifiedAdapter.mediaList.get(0);

        // Row 0 is today's header; its click selects a and b only, so the counter becomes 2/3
        // while c stays unselected.
        header(grid, 0).binding.ischeckedAll.performClick();
        assertEquals("2/3", activity.getBinding().toolbar.tvHeader.getText().toString());
        assertTrue(today.allSelected && files.get(0).selected && files.get(1).selected && !files.get(2).selected);

        ((MediaViewHolder) row(grid, 2)).binding.checkIcon.performClick();
        // Row 2 is b; deselecting one file of the day clears the header's all-selected flag and
        // drops the counter to 1/3.
        assertEquals("1/3", activity.getBinding().toolbar.tvHeader.getText().toString());
        assertFalse(today.allSelected);

        // The header was left unchecked, so the next tap selects the whole day again, then clears it.
        header(grid, 0).binding.ischeckedAll.performClick();
        assertEquals("2/3", activity.getBinding().toolbar.tvHeader.getText().toString());
        header(grid, 0).binding.ischeckedAll.performClick();
        assertEquals("0/3", activity.getBinding().toolbar.tvHeader.getText().toString());
        // With nothing selected the recover button is disabled.
        assertFalse(activity.getBinding().btnRecover.isEnabled());
    }

    /**
     * Measures with a zero spec and lays the grid out at 1080 by 1920 pixels before each lookup,
     * so the holder at that position is created and bound rather than returned as null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position);
    }

    private static DateHeaderViewHolder header(RecyclerView grid, int position) {
        return (DateHeaderViewHolder) row(grid, position);
    }
}
