/*
 * Robolectric tests of the media preview screen. The screen takes its items from the static
 * PreviewData lists, not from the intent. The intent carries only the start position, the media
 * type name and the from-selection flag. Each test fills those lists before building the activity,
 * then checks the pager, the toolbar counter, the current item and the share action.
 */
package com.ralravio.datarecovery.azt.presentation.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import preview.PreviewData;
import app.scan.model.MediaType;
import media.MediaFile;

/** The preview opens on the clicked item of the handed-over list. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewActivityTest {

    @Test
    public void opensOnTheChosenItem() {
        MediaFile a = new MediaFile("/sdcard/DCIM/a.jpg", "1700000000000", 50_000, false, MediaType.PHOTO);
        MediaFile b = new MediaFile("/sdcard/DCIM/b.jpg", "1700000000000", 60_000, true, MediaType.PHOTO);
        PreviewData.mediaList = new ArrayList<>(Arrays.asList(a, b));
        // Only b is in the selected list. The two files also differ in size and in the boolean
        // flag.
        PreviewData.selectedList = new ArrayList<>(Arrays.asList(b));

        // current_position 1 points at b, the second of the two items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity.class)
                .putExtra("current_position", 1).putExtra("mediaType", "PHOTO").putExtra("is_from_selection", false);
        ActivityController<MediaPreviewActivity> controller = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup();
        MediaPreviewActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        assertTrue(!activity.isFinishing());
        assertEquals(2, activity.getBinding().pager.getAdapter().getItemCount());
        assertEquals(1, activity.getBinding().pager.getCurrentItem());
        assertEquals(b, activity.getCurrentItem());
        // The header counts from one: position 1 of 2 items shows as 1/2.
        assertEquals("1/2", activity.getBinding().toolbar.tvHeader.getText().toString());

        controller.recreate(); // the device is rotated
        ShadowLooper.idleMainLooper();
        // After recreation the screen must still be open and on b, not closed or reset to the
        // first item.
        assertTrue(!controller.get().isFinishing());
        assertEquals(b, controller.get().getCurrentItem());
    }

    @Test
    public void sharesTheFileThroughTheFileProvider() {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/c.jpg");
        PreviewData.mediaList = new ArrayList<>(Arrays.asList(new MediaFile(file.getAbsolutePath(), "1700000000000", 50_000, false, MediaType.PHOTO)));
        PreviewData.selectedList = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPreviewActivity.class)
                .putExtra("current_position", 0).putExtra("mediaType", "PHOTO").putExtra("is_from_selection", false);
        MediaPreviewActivity activity = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();

        activity.getBinding().toolbar.ivShare.performClick();
        // Sharing starts a chooser, so the send intent is read from EXTRA_INTENT and its stream
        // from EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme, not file, shows the path was exposed through a content URI.
        assertEquals("content", uri.getScheme());
    }
}
