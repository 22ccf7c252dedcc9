/*
 * Routes clicks on OtherAlbumActivity's controls to one of four actions, picked by the actionId
 * fixed at construction: 0 starts recovery of the selected files, 1 opens the filter dialog, 2
 * opens PremiumActivity, and any other value calls onAdsReady. Every branch works only on the
 * activity's fields and views. Recovery gathers the selected OtherItem entries from the adapter,
 * retypes their files and passes them to RecoverViewModel.startRestore, after setting the
 * activity's isDestroyed and isRecovering flags. Those flags are cleared again here on an empty
 * selection, or by OtherAlbumUiCollector once recovery finishes or fails.
 */
package app.album.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import app.ui.binding.OtherFilterDialogBinding;
import app.ui.binding.ToolbarBinding;
import views.ViewUtils;

import media.MediaFile;
import app.scan.model.MediaType;
import app.mediapicker.RecoverViewModel;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class OtherAlbumClickListener implements View.OnClickListener {
    /**
     * Read on every click to choose the onClick branch; all values other than 0, 1 and 2 fall
     * through to the default branch.
     */
    public final int actionId;
    public final OtherAlbumActivity activity;

    public OtherAlbumClickListener(OtherAlbumActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        OtherAlbumActivity activity = this.activity;
        switch (action) {
            case 0: {
                int initMarker = OtherAlbumActivity.classInitMarker;
                ToolbarBinding toolbarBinding = activity.getBinding().toolbar;
                // The toolbar icons are hidden first, before both the guard below and the
                // empty-selection check.
                ViewUtils.hide(toolbarBinding.ivBack);
                ViewUtils.hide(toolbarBinding.ivPro);
                ViewUtils.hide(toolbarBinding.ivShare);
                ViewUtils.hide(toolbarBinding.ivFilter);
                // isDestroyed works as a guard: while it is true a restore is under way and
                // further presses do nothing. It is reset below on an empty selection and by
                // OtherAlbumUiCollector when recovery ends or errors.
                if (!activity.isDestroyed) {
                    activity.isDestroyed = true;
                    activity.isRecovering = true;
                    // Intrinsics.areEqual is null-safe, so a null mediaType or any value other
                    // than AUDIO gives MediaType.OTHER.
                    activity.albumType = Intrinsics.areEqual(activity.mediaType, "AUDIO") ? MediaType.AUDIO : MediaType.OTHER;
                    FileAdapter otherAlbumListAdapter = activity.otherAdapter;
                    // Reading otherAdapter before the activity sets it throws
                    // UninitializedPropertyAccessException naming otherAdapter, not a
                    // NullPointerException.
                    if (otherAlbumListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("otherAdapter");
                        throw null;
                    }
                    // Three passes: entries that are not OtherItem are skipped, then unselected
                    // ones are dropped, then each remaining item yields its wrapped MediaFile.
                    Iterable currentList = otherAlbumListAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList otherItems = new ArrayList();
                    for (Object item : currentList) {
                        if (item instanceof OtherItem) {
                            otherItems.add(item);
                        }
                    }
                    ArrayList selectedItems = new ArrayList();
                    for (Object item : otherItems) {
                        if (((OtherItem) item).selected) {
                            selectedItems.add(item);
                        }
                    }
                    // collectionSizeOrDefault returns the size of a Collection, so the list is
                    // presized to the selection count, e.g. 3 selected items give capacity 3; the
                    // 10 applies only to iterables that are not Collections.
                    ArrayList selectedFiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (Object item : selectedItems) {
                        selectedFiles.add(((OtherItem) item).other);
                    }
                    // With nothing selected both flags are cleared again so the next press is not
                    // blocked, and a short toast is shown (duration 0 is LENGTH_SHORT).
                    if (selectedFiles.isEmpty()) {
                        activity.isDestroyed = false;
                        activity.isRecovering = false;
                        Toast.makeText(activity, activity.getString(R.string.no_items_selected), 0).show();
                        return;
                    }
                    // Each file is copied with albumType as its type, so the whole batch carries
                    // one media type.
                    ArrayList filesToRecover = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedFiles, 10));
                    // Path, date, size and selected are carried over unchanged. Getting the lazy's
                    // value below resolves RecoverViewModel on first use, and startRestore
                    // receives both the retyped list and albumType.
                    Iterator iterator = selectedFiles.iterator();
                    while (iterator.hasNext()) {
                        MediaFile mediaFile = (MediaFile) iterator.next();
                        filesToRecover.add(new MediaFile(mediaFile.path, mediaFile.date, mediaFile.size, mediaFile.selected, activity.albumType));
                    }
                    ((RecoverViewModel) ((Lazy) activity.recoveryViewModelLazy).getValue()).startRestore(filesToRecover, activity.albumType);
                    return;
                }
                // Reached when isDestroyed was already true, so the click is ignored while a
                // restore is in progress.
                return;
            }
            case 1: {
                int initMarker = OtherAlbumActivity.classInitMarker;
                // A new dialog and binding are built on every click, so all listeners below are
                // attached afresh each time.
                Dialog dialog = new Dialog(activity, R.style.CenterFilterDialogTheme);
                OtherFilterDialogBinding inflate = OtherFilterDialogBinding.inflate(activity.getLayoutInflater());
                MaterialButton materialButton = inflate.secondTabButton;
                View root = inflate.root;
                dialog.setContentView(root);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog starts from the applied filters: they are copied into the pending
                // ones before the buttons are drawn from them.
                activity.pendingDateFilter = activity.currentDateFilter;
                activity.selectedSizeFilter = activity.currentSizeFilter;
                // The window height is the content's measured height, capped at the larger of
                // 500dp and 75% of the screen height. E.g. a 2400px screen at density 3 gives a
                // floor of 1500 and a cap of 1800; content measuring 1200 gets 1200, content
                // measuring 2000 gets 1800. On a 1600px screen at density 2.75, 75% is 1200, below
                // the 1375 floor, so the cap becomes 1375.
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                double screenHeight = displayMetrics.heightPixels;
                int minHeight = (int) (500 * displayMetrics.density);
                int maxHeight = (int) (0.75d * screenHeight);
                if (maxHeight <= minHeight) {
                    maxHeight = minHeight;
                }
                // Measured at exactly the screen width (1073741824 is MeasureSpec.EXACTLY) with an
                // unspecified height (0 is UNSPECIFIED), so getMeasuredHeight gives the content's
                // natural height at full width.
                root.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = root.getMeasuredHeight();
                if (measuredHeight <= maxHeight) {
                    maxHeight = measuredHeight;
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window dialogWindow = dialog.getWindow();
                    layoutParams.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
                    // -1 is MATCH_PARENT, 17 is Gravity.CENTER and 2 is FLAG_DIM_BEHIND; assigning
                    // flags replaces those copied from the window's attributes instead of adding
                    // to them.
                    layoutParams.width = -1;
                    layoutParams.height = maxHeight;
                    layoutParams.gravity = 17;
                    layoutParams.flags = 2;
                    layoutParams.dimAmount = 0.5f;
                    layoutParams.windowAnimations = R.style.CenterDialogAnimation;
                    window.setAttributes(layoutParams);
                }
                activity.updateSelectionButtons(inflate, activity.pendingDateFilter != null ? 1 : 0);
                activity.updateDateFilterButtons(inflate);
                activity.updateSizeFilterButtons(inflate);
                materialButton.setBackgroundResource(R.drawable.rounded_bg_filter_layout);
                // FilterClickListener codes: 0 size tab, 9 date tab, 1-5 date, 6-8 and 10-11 size.
                inflate.firstTabButton.setOnClickListener(new FilterClickListener(activity, inflate, 9));
                materialButton.setOnClickListener(new FilterClickListener(activity, inflate, 0));
                ViewUtils.hide(inflate.titleText);
                inflate.allButton.setOnClickListener(new FilterClickListener(activity, inflate, 1));
                inflate.todayButton.setOnClickListener(new FilterClickListener(activity, inflate, 2));
                inflate.oneWeekButton.setOnClickListener(new FilterClickListener(activity, inflate, 3));
                inflate.oneMonthButton.setOnClickListener(new FilterClickListener(activity, inflate, 4));
                inflate.oneYearButton.setOnClickListener(new FilterClickListener(activity, inflate, 5));
                inflate.size0To1MbButton.setOnClickListener(new FilterClickListener(activity, inflate, 6));
                inflate.size2To5MbButton.setOnClickListener(new FilterClickListener(activity, inflate, 7));
                inflate.size5To10MbButton.setOnClickListener(new FilterClickListener(activity, inflate, 8));
                inflate.size10To15MbButton.setOnClickListener(new FilterClickListener(activity, inflate, 10));
                inflate.size15To20MbButton.setOnClickListener(new FilterClickListener(activity, inflate, 11));
                // Apply is handled by ClickDispatcher code 6, which is given both the activity and
                // this dialog; the dialog is shown only after every listener has been set.
                inflate.applyButton.setOnClickListener(new clicks.ClickDispatcher(6, activity, dialog));
                dialog.show();
                return;
            }
            case 2: {
                int initMarker = OtherAlbumActivity.classInitMarker;
                // Opens PremiumActivity on top; this activity is not finished.
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            default: {
                int initMarker = OtherAlbumActivity.classInitMarker;
                // Every actionId other than 0, 1 and 2 lands here.
                activity.onAdsReady();
                return;
            }
        }
    }
}
