/*
 * Applies values from the album's flows to OtherAlbumActivity, with actionId choosing which flow a
 * collector instance serves: 0 takes RecoverState, 1 takes ScanState, 2 takes the selected count
 * as an Integer, and any other value takes ResetState. emit casts the value to the expected type,
 * updates views and activity fields, and returns Unit at once without suspending. The recovery
 * branch is the counterpart of OtherAlbumClickListener's recover action and clears the isDestroyed
 * and isRecovering flags it sets. The scan branch stores the list whose size the count branch
 * shows as the total in the header.
 */
package app.album.adapter;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import app.ui.binding.ToolbarBinding;
import views.ViewUtils;

import app.mediapicker.RecoverViewModel;
import app.mediapicker.RecoverState;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class OtherAlbumUiCollector implements FlowCollector {
    /**
     * Fixes which value type emit expects; a value of another type fails at the cast with a
     * ClassCastException.
     */
    public final int actionId;
    public final OtherAlbumActivity activity;

    public OtherAlbumUiCollector(OtherAlbumActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        OtherAlbumActivity otherAlbumActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                RecoverState recoverState = (RecoverState) obj;
                Object viewModelLazy = otherAlbumActivity.recoveryViewModelLazy;
                int initMarker = OtherAlbumActivity.classInitMarker;
                boolean recovering = recoverState.isRecovering;
                String errorMessage = recoverState.error;
                int failedCount = recoverState.failed;
                int recoveredCount = recoverState.succeeded;
                // isRecovering is tested first, so a state that is both recovering and done takes
                // this branch; isDone is acted on only once recovery has stopped.
                if (recovering) {
                    otherAlbumActivity.isRecovering = true;
                    // While recovering, the animation replaces the content and the filter and pro
                    // icons stop responding to taps.
                    ViewUtils.show(otherAlbumActivity.getBinding().animation);
                    ViewUtils.hide(otherAlbumActivity.getBinding().content);
                    ToolbarBinding toolbarBinding = otherAlbumActivity.getBinding().toolbar;
                    toolbarBinding.ivFilter.setEnabled(false);
                    toolbarBinding.ivPro.setEnabled(false);
                } else if (recoverState.isDone) {
                    // E.g. 4 succeeded and 1 failed opens RecoveryScanningActivity with value 4
                    // and also shows a long toast with 4 and 1; 0 succeeded and 2 failed shows
                    // only the toast.
                    if (recoveredCount > 0) {
                        Intent intent = new Intent(otherAlbumActivity, RecoveryScanningActivity.class);
                        intent.putExtra("value", recoveredCount);
                        intent.putExtra("MEDIA_TYPE", otherAlbumActivity.mediaType);
                        otherAlbumActivity.startActivity(intent);
                    }
                    if (failedCount > 0) {
                        Toast.makeText(otherAlbumActivity, otherAlbumActivity.getString(R.string.restored_items_failed, Integer.valueOf(recoveredCount), Integer.valueOf(failedCount)), Toast.LENGTH_LONG).show();
                    }
                    ((RecoverViewModel) ((Lazy) viewModelLazy).getValue()).reset();
                    // The view model is reset and both flags are cleared, so a later recover press
                    // gets past the guard in OtherAlbumClickListener.
                    otherAlbumActivity.isDestroyed = false;
                    otherAlbumActivity.isRecovering = false;
                } else if (errorMessage != null) {
                    // An error is considered only when the state is neither recovering nor done;
                    // the recover button is re-enabled and the message shown in a long toast (1 is
                    // LENGTH_LONG). A state matching none of the three branches changes nothing.
                    otherAlbumActivity.getBinding().button.setEnabled(true);
                    Toast.makeText(otherAlbumActivity, otherAlbumActivity.getString(R.string.error, errorMessage), 1).show();
                    ((RecoverViewModel) ((Lazy) viewModelLazy).getValue()).reset();
                    otherAlbumActivity.isDestroyed = false;
                    otherAlbumActivity.isRecovering = false;
                }
                return unit;
            }
            case 1: {
                ScanState scanState = (ScanState) obj;
                int initMarker = OtherAlbumActivity.classInitMarker;
                otherAlbumActivity.getClass();
                // ScanIdleState changes nothing; success and error each decide which of the list,
                // the no-files image and the recover button are visible.
                if (!(scanState instanceof ScanIdleState)) {
                    if (scanState instanceof ScanSuccessState) {
                        List audioList = ((ScanSuccessState) scanState).audioList;
                        // The scanned list is kept as the activity's items whether or not it is
                        // empty, and the count branch reads its size for the header.
                        otherAlbumActivity.items = audioList;
                        if (audioList.isEmpty()) {
                            otherAlbumActivity.getBinding().image.setImageResource(R.drawable.no_files_delted);
                            ShapeableImageView ivNoFile = otherAlbumActivity.getBinding().image;
                            // The checkNotNull labels differ from the field names; they appear
                            // only in the exception message if the view is null.
                            Intrinsics.checkNotNullExpressionValue(ivNoFile, "fullImage");
                            ViewUtils.show(ivNoFile);
                            RecyclerView gvFolder = otherAlbumActivity.getBinding().list;
                            Intrinsics.checkNotNullExpressionValue(gvFolder, "gvFolder");
                            ViewUtils.hide(gvFolder);
                            MaterialButton btnRecover = otherAlbumActivity.getBinding().button;
                            Intrinsics.checkNotNullExpressionValue(btnRecover, "btnRecover");
                            ViewUtils.hide(btnRecover);
                            ShapeableImageView ivFilter = otherAlbumActivity.getBinding().toolbar.ivFilter;
                            Intrinsics.checkNotNullExpressionValue(ivFilter, "ivFilter");
                            ViewUtils.hide(ivFilter);
                            FileAdapter fileAdapter = otherAlbumActivity.otherAdapter;
                            if (fileAdapter != null) {
                                // Submitting an empty list clears any rows the adapter still
                                // holds.
                                fileAdapter.submitItems(EmptyList.INSTANCE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otherAdapter");
                                throw null;
                            }
                        } else {
                            RecyclerView gvFolder = otherAlbumActivity.getBinding().list;
                            Intrinsics.checkNotNullExpressionValue(gvFolder, "gvFolder");
                            // Here the recover button's visibility is left to the count branch,
                            // and applyFilters is called only for a non-empty result.
                            ViewUtils.show(gvFolder);
                            ShapeableImageView ivFilter = otherAlbumActivity.getBinding().toolbar.ivFilter;
                            Intrinsics.checkNotNullExpressionValue(ivFilter, "ivFilter");
                            ViewUtils.show(ivFilter);
                            ShapeableImageView ivNoFile = otherAlbumActivity.getBinding().image;
                            Intrinsics.checkNotNullExpressionValue(ivNoFile, "fullImage");
                            ViewUtils.hide(ivNoFile);
                            otherAlbumActivity.applyFilters();
                        }
                    } else if (scanState instanceof ScanErrorState) {
                        ShapeableImageView ivNoFile = otherAlbumActivity.getBinding().image;
                        Intrinsics.checkNotNullExpressionValue(ivNoFile, "fullImage");
                        ViewUtils.show(ivNoFile);
                        RecyclerView gvFolder = otherAlbumActivity.getBinding().list;
                        Intrinsics.checkNotNullExpressionValue(gvFolder, "gvFolder");
                        ViewUtils.hide(gvFolder);
                        MaterialButton btnRecover = otherAlbumActivity.getBinding().button;
                        Intrinsics.checkNotNullExpressionValue(btnRecover, "btnRecover");
                        ViewUtils.hide(btnRecover);
                        // The error message is shown in a long toast; the filter icon is left as
                        // it was.
                        Toast.makeText(otherAlbumActivity, ((ScanErrorState) scanState).message, 1).show();
                    } else {
                        // Any other ScanState subclass throws NoWhenBranchMatchedException, so a
                        // new subclass needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            }
            case 2: {
                // The count is stored in selectedCount, which the ResetState branch reuses for the
                // button text.
                int intValue = ((Number) obj).intValue();
                otherAlbumActivity.selectedCount = intValue;
                otherAlbumActivity.getBinding().button.setText(Intrinsics.areEqual(otherAlbumActivity.mediaType, "AUDIO") ? otherAlbumActivity.getString(R.string.recover_audios, Integer.valueOf(intValue)) : otherAlbumActivity.getString(R.string.recover_files_count, Integer.valueOf(intValue)));
                // Zero hides the button (8 is GONE), disables it and tints it grey; the header
                // text is left unchanged.
                if (intValue == 0) {
                    MaterialButton recoverButton = otherAlbumActivity.getBinding().button;
                    recoverButton.setVisibility(8);
                    recoverButton.setEnabled(false);
                    recoverButton.setBackgroundTintList(ContextCompat.getColorStateList(otherAlbumActivity, R.color.grey));
                } else {
                    // The header reads selected/total, as on MediaActivity.
                    otherAlbumActivity.getBinding().toolbar.tvHeader.setText(otherAlbumActivity.selectedCount + "/" + otherAlbumActivity.items.size());
                    MaterialButton recoverButton = otherAlbumActivity.getBinding().button;
                    // 0 is VISIBLE.
                    recoverButton.setVisibility(0);
                    recoverButton.setEnabled(true);
                    recoverButton.setBackgroundTintList(ContextCompat.getColorStateList(otherAlbumActivity, R.color.primary_color));
                }
                return unit;
            }
            default: {
                ResetState resetState = (ResetState) obj;
                int initMarker = OtherAlbumActivity.classInitMarker;
                // Restores the button's enabled state, full opacity and count text using the last
                // selectedCount. A null value passes the cast but fails instanceof and ends in
                // NoWhenBranchMatchedException.
                if (resetState instanceof ResetState) {
                    MaterialButton recoverButton = otherAlbumActivity.getBinding().button;
                    recoverButton.setEnabled(true);
                    recoverButton.setAlpha(1.0f);
                    recoverButton.setText(Intrinsics.areEqual(otherAlbumActivity.mediaType, "AUDIO") ? otherAlbumActivity.getString(R.string.recover_audios, Integer.valueOf(otherAlbumActivity.selectedCount)) : otherAlbumActivity.getString(R.string.recover_files_count, Integer.valueOf(otherAlbumActivity.selectedCount)));
                    return unit;
                }
                otherAlbumActivity.getClass();
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
