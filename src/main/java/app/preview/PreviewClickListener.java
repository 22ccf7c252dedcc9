/*
 * Handles the preview screen's button clicks by kind, reading and changing the selection, media
 * type, list and views that MediaPreviewActivity holds; kind 0 runs the first case and every other
 * kind runs the toggle.
 */
package app.preview;

import android.view.View;
import android.widget.Toast;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import java.util.ArrayList;

import media.MediaFile;
import app.scan.model.MediaType;
import app.ui.binding.ToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

/**
 * The preview's buttons. Kind 1, the toggle: adds the item on screen to the selection or takes it
 * out. Kind 0, recover: starts restoring the selection (nothing selected gives a toast); the
 * screen shows its loading view until the recovery state comes back (ActionStarter kind 5).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final MediaPreviewActivity activity;
    public final int kind;

    public PreviewClickListener(MediaPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaPreviewActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // With an empty selection it returns after the toast, before any view is hidden,
                // so the screen stays as it was.
                if (activity.selectedItems.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_items_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.pendingCondition = "restore";
                ToolbarBinding toolbar = activity.getBinding().toolbar;
                // While the restore runs, the toolbar's settings, back and share icons and the
                // content are hidden, and only the loading animation shows.
                ViewUtils.hide(toolbar.ivSetting);
                ViewUtils.hide(toolbar.ivBack);
                ViewUtils.hide(toolbar.ivShare);
                ViewUtils.show(activity.getBinding().loadingAnimation);
                ViewUtils.hide(activity.getBinding().content);
                // Any media type other than exactly "VIDEO", null included, restores as PHOTO.
                MediaType type = Intrinsics.areEqual(activity.mediaType, "VIDEO") ? MediaType.VIDEO : MediaType.PHOTO;
                // A copy of the selection is handed over, so later toggles on the screen do not
                // change the list being restored.
                activity.getRecoverViewModel().startRestore(new ArrayList<MediaFile>(activity.selectedItems), type);
                return;
            }
            default: {
                MediaFile item = activity.getCurrentItem();
                // remove returns false when the item was not selected, and then it is added, so
                // one tap flips it; with the selection {A}, tapping A empties it and tapping B
                // makes it {A, B}.
                if (!activity.selectedItems.remove(item)) {
                    activity.selectedItems.add(item);
                }
                activity.updateFilterIcon();
                activity.updateRecoverButton();
                // For photos with buttons shown, the header reads selected over total, for example
                // 3 selected of 20 gives "3/20".
                if (Intrinsics.areEqual(activity.mediaType, "PHOTO") && !activity.hideButtons) {
                    activity.getBinding().toolbar.tvHeader.setText(activity.selectedItems.size() + "/" + activity.mediaList.size());
                }
                return;
            }
        }
    }
}
