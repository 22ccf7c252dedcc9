package preview;

import androidx.media3.common.Player;
import androidx.viewpager2.widget.ViewPager2;

import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import java.io.File;

import media.MediaFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page changes of the preview pager: the new page becomes the current item; a video page plays
 * the new video (the previous player is released) and shows its name as the title.
 */
public final class PreviewPageCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaPreviewActivity activity;
    public final int kind;

    public PreviewPageCallback(MediaPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        MediaPreviewActivity activity = this.activity;
        // The index is set first, so the steps below work on the new page.
        activity.currentIndex = position;
        activity.setupCurrentItemView();
        // Photo pages need no player; only the VIDEO screen switches players.
        if (Intrinsics.areEqual(activity.mediaType, "VIDEO")) {
            MediaFile item = activity.getCurrentItem();
            Player old = activity.getBinding().playerView.getPlayer();
            // The old page's player is released before a new one is prepared, so it stops and its
            // resources are freed.
            if (old != null) {
                old.release();
            }
            activity.prepareVideoPlayer(item);
            // The title is the file name alone, without its folders.
            activity.getBinding().toolbar.tvHeader.setText(new File(item.path).getName());
        }
    }
}
