/*
 * Routes taps on MediaActivity's buttons to one of its actions, chosen by the kind given at
 * construction. The actions are opening the premium screen through filterLauncher, showing the
 * filter dialog, calling onAdsReady, or starting a restore of the adapter's selected media. The
 * restore path reads the adapter, the lazily created view model and the view binding, so it only
 * works once the activity has set these up.
 */
package app.mediapicker;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import media.MediaFile;

import app.scan.model.MediaType;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import app.ui.binding.MediaBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import recovery.BindingRunnable;

import kotlin.jvm.internal.Intrinsics;

import ui.gallery.MediaAdapter;

import kotlin.Lazy;

public final class MediaActionClickListener implements View.OnClickListener {

    public final MediaActivity activity;
    public final int kind;

    public MediaActionClickListener(MediaActivity activity, int kind){
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {

        // Kinds 1 and 3 both show the filter dialog, and kinds 2 and 4 both call onAdsReady.
        switch (this.kind){
            case 0:
                Intent intent = new Intent(activity.getActivityContext(), PremiumActivity.class);
                // The result of the premium screen goes to the callback registered with
                // filterLauncher.
                activity.filterLauncher.launch(intent);
                return;
            case 1:
                activity.showFilterDialog();
                return;
            case 2:
                activity.onAdsReady();
                return;
            case 3:
                activity.showFilterDialog();
                return;
            case 4:
                activity.onAdsReady();
                return;
            // Every kind other than 0 to 4 lands here and starts the restore.
            default:
                Log.d("selectedCount", "initData:" + activity.unusedCount + " ");

                Log.d("status", "status_check_button:" + activity.searchQuery + " ");
                AppCompatActivity activityContext = activity.getActivityContext();
                String type = activity.type;

                MediaAdapter mediaAdapter = activity.unifiedAdapter;
                // If unifiedAdapter has not been assigned yet, this throws
                // UninitializedPropertyAccessException, so the restore button fails until the list
                // adapter exists.
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                }
                // viewModel is a Kotlin Lazy, so the first getValue call creates the view model
                // and later calls return that same instance.
                RecoverViewModel recoverViewModel = (RecoverViewModel)((Lazy)activity.viewModel).getValue();
                MediaBinding mediaBinding = (MediaBinding)activity.getBinding();

                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(recoverViewModel, "viewModel");

                Intrinsics.checkNotNullParameter(mediaBinding, "binding");

                List selectedMedia;
                // An empty selection only shows a long toast: neither the binding runnable nor
                // startRestore is called.
                if ((selectedMedia = mediaAdapter.getSelectedMedia()).isEmpty())
                    Toast.makeText(activityContext, activityContext.getString(R.string.cannot_restore_all_items_are_unchecked), Toast.LENGTH_LONG).show();
                else {
                    Log.d("enter ", "goToNext: ");
                    // BindingRunnable kind 0 is posted to the UI thread before the restore request
                    // goes to the view model.
                    activityContext.runOnUiThread(new BindingRunnable(mediaBinding, 0));
                    boolean isPhoto = type.equals("PHOTO");
                    MediaType mediaType;

                    // Only the exact string "VIDEO" maps to MediaType.VIDEO; "PHOTO" and any other
                    // value map to PHOTO.
                    if (!isPhoto && type.equals("VIDEO")) {
                        mediaType = MediaType.VIDEO;
                    }
                    else mediaType = MediaType.PHOTO;
                    // The selection is copied into a new ArrayList, so the view model gets its own
                    // list rather than the adapter's.
                    recoverViewModel.startRestore(new ArrayList<MediaFile>(selectedMedia), mediaType);
                }
        }
    }
}
