/*
 * Routes a view click to one of several behaviours, picked by the integer kind given at
 * construction; owner and extra are cast to whatever types that branch needs. The branches cover a
 * feedback option, a language list row, a tab switch, a guarded button action, applying the media
 * sort dialog's choices, a gallery item tap, applying the other-album filter dialog, and a confirm
 * dialog. The caller must pair each kind with matching owner and extra objects, or the casts fail
 * with a ClassCastException at click time.
 */
package clicks;

import media.MediaFile;

import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import app.work.RecoveryCoroutine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.Toast;

import app.language.LanguageSelection;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.adapter.MediaAdapter;
import app.ui.adapter.LanguageViewHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import tabs.TabSelector;
import tabs.TabSelectorImpl;


import java.util.ArrayList;
import java.util.List;

import recovery.SizeFilter;

import util.FilterUtils;

import kotlin.jvm.functions.Function0;

import views.DelayedAction;

import listeners.OnViewClickListener;

import dialogs.ConfirmDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import mapping.MediaMapper;

import spans.MediaSpanSizeLookup;

import views.ViewUtils;

import app.language.LanguageItem;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value not 0 through 6 falls to the confirm-dialog branch.
     */
    public final int kind;
    /**
     * Primary object for the branch, such as a view holder, an activity, a button or a dialog.
     */
    public final Object owner;
    public final Object extra;

    public ClickDispatcher(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns right after its work; case 6 breaks instead, with the same effect.
        switch (kind) {
            case 0:
                FeedBackLinerLayout.handleOptionClick((FeedBackLinerLayout) owner, (RadioButton) extra, v);
                return;
            case 1: {
                LanguageViewHolder holder = (LanguageViewHolder) owner;
                MediaAdapter adapter = (MediaAdapter) extra;
                // A negative position means the holder is no longer bound to an adapter row, so
                // the click is ignored.
                int pos = holder.getPosition();
                if (pos >= 0) {
                    LanguageItem lang = (LanguageItem) adapter.getCurrentList().get(pos);

                    // index of old selected
                    List list = adapter.getCurrentList();
                    // The old index must be found before selectedLanguage is overwritten, or the
                    // search would find the row just clicked. Example: codes en, fr, de with fr
                    // selected and de clicked gives oldIndex 1 and pos 2.
                    int oldIndex = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (Intrinsics.areEqual(((LanguageItem) list.get(i)).code, LanguageSelection.selectedLanguage)) {
                            oldIndex = i;
                            break;
                        }
                    }

                    // Stores the new code globally, then both affected rows are rebound so the old
                    // one shows as unselected and the new one as selected.
                    LanguageSelection.selectedLanguage = (String) lang.code;
                    adapter.notifyItemChanged(pos);
                    adapter.notifyItemChanged(oldIndex);
                }
                return;
            }
            case 2: {
                TabSelector tabs = (TabSelectorImpl) owner;
                OnViewClickListener onClick = (OnViewClickListener) extra;
                onClick.onClick(v);
                // The wrapped listener runs first, and the tab at index 1 is selected after it.
                tabs.select(1);
                return;
            }
            case 3: {
                View button = (View) owner;
                Function0 action = (Function0) extra;
                // A disabled button means an earlier tap is still pending, so the repeat tap is
                // dropped.
                if (!button.isEnabled()) return;

                // Disabling before the action runs blocks a double tap from invoking the action
                // twice.
                button.setEnabled(false);

                View view = button;
                LifecycleOwner lifecycleOwner = null;

                // Walks up the view tree to the nearest view tagged with a LifecycleOwner,
                // checking the button itself first.
                while (view != null) {
                    Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
                    lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
                    if (lifecycleOwner != null) break;

                    ViewParent parent = view.getParent();
                    // A view with no parent may still carry its parent in a disjoint-parent tag,
                    // which lets the walk continue past it.
                    if (parent == null) {
                        Object tagParent = view.getTag(R.id.view_tree_disjoint_parent);
                        parent = tagParent instanceof ViewParent ? (ViewParent) tagParent : null;
                    }
                    view = (parent instanceof View) ? (View) parent : null;
                }

                // With a lifecycle owner, the button goes to a RecoveryCoroutine launched on the
                // main dispatcher in that owner's lifecycle scope.
                if (lifecycleOwner != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(
                            scope,
                            Dispatchers.getMain(),
                            CoroutineStart.DEFAULT,
                            new RecoveryCoroutine(button, null, 3)
                    );
                } else {
                    // Without any lifecycle owner, the button goes instead to a DelayedAction
                    // posted to run 500 ms later.
                    view = button;
                    view.postDelayed(new DelayedAction(view, 0), 500);
                }

                // The action runs right away; only the button handling above is deferred.
                action.invoke();
                return;
            }
            case 4: {
                MediaActivity activity = (MediaActivity) owner;
                Dialog sortDialog = (Dialog) extra;
                // Commits the dialog's pending date, size and layout choices so the filter and the
                // labels below read the committed values.
                activity.dateFilter = activity.tempDateFilter;
                activity.sizeFilter = activity.tempSizeFilter;
                activity.layoutFilter = activity.tempLayoutFilter;
                ArrayList filteredItemsList = activity.selectedItems;
                // With no loaded items, nothing is filtered or redrawn, but the choices stay
                // committed and the dialog still closes.
                if (!activity.items.isEmpty()) {
                    List filteredList = FilterUtils.filterItems(
                            activity.items,
                            activity.dateFilter,
                            activity.sizeFilter
                    );
                    // The sort chosen in the dialog orders what the filters keep.
                    filteredList = FilterUtils.sortItems(filteredList, activity.sortState);

                    int spanSize;
                    // Layout ordinal sets the grid columns: 0 gives 2, 1 gives 3 and 2 gives 4.
                    switch (activity.layoutFilter.ordinal()) {
                        case 0:
                            spanSize = 2;
                            break;
                        case 1:
                            spanSize = 3;
                            break;
                        case 2:
                            spanSize = 4;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    activity.layoutManager.setSpanCount(spanSize);
                    activity.layoutManager.setSpanSizeLookup(
                            new MediaSpanSizeLookup(activity, spanSize)
                    );
                    // The selected items list is cleared and refilled in place with the mapped
                    // results, so any holder of that list sees the new contents.
                    filteredItemsList.clear();
                    List mappedItems = MediaMapper.toItems(filteredList);
                    filteredItemsList.addAll(mappedItems);
                    ui.gallery.MediaAdapter unifiedAdapter = activity.unifiedAdapter;
                    if (unifiedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                        throw null;
                    }
                    unifiedAdapter.notifyDataSetChanged();

                    // An empty result hides the recover button and header and shows the no-data
                    // view.
                    if (filteredList.isEmpty()) {
                        ViewUtils.hide(activity.getBinding().btnRecover);
                        ViewUtils.show(activity.getBinding().noData);
                        ViewUtils.hide(activity.getBinding().toolbar.tvHeader);
                    } else {
                        ViewUtils.show(activity.getBinding().btnRecover);
                        ViewUtils.hide(activity.getBinding().noData);
                        ViewUtils.show(activity.getBinding().toolbar.tvHeader);
                    }

                    // Only PHOTO and VIDEO types get the count text; other types keep their old
                    // header and button text. Example: 5 kept of 12 shows 5/12.
                    String tag = activity.type;
                    if (Intrinsics.areEqual(tag, "PHOTO")) {
                        MaterialTextView selectionCount = activity.getBinding().toolbar.tvHeader;
                        selectionCount.setText(filteredList.size() + "/" + activity.items.size());
                        MaterialButton recoverButton = activity.getBinding().btnRecover;
                        int count = filteredList.size();
                        recoverButton.setText(activity.getString(R.string.recover_photos, Integer.valueOf(count)));
                    } else if (Intrinsics.areEqual(tag, "VIDEO")) {
                        MaterialTextView selectionCount = activity.getBinding().toolbar.tvHeader;
                        selectionCount.setText(filteredList.size() + "/" + activity.items.size());
                        MaterialButton recoverButton = activity.getBinding().btnRecover;
                        int count = filteredList.size();
                        recoverButton.setText(activity.getString(R.string.recover_video, Integer.valueOf(count)));
                    }

                    // Builds the toast text, for example Filters: date label, size label, 3
                    // Column; the size part is left out when no size filter is set.
                    StringBuilder builder = new StringBuilder("Filters: ");
                    builder.append(FilterUtils.dateFilterLabel(activity.dateFilter));

                    SizeFilter currentSizeFilter = activity.sizeFilter;
                    if (currentSizeFilter != null) {
                        builder.append(", ".concat(FilterUtils.sizeFilterLabel(currentSizeFilter)));
                    }

                    String layoutLabel;
                    switch (activity.layoutFilter.ordinal()) {
                        case 0:
                            layoutLabel = "2 Column";
                            break;
                        case 1:
                            layoutLabel = "3 Column";
                            break;
                        case 2:
                            layoutLabel = "4 Column";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    builder.append(", ".concat(layoutLabel));

                    String filterText = builder.toString();
                    Context context = activity;
                    Toast.makeText(context, filterText, Toast.LENGTH_SHORT).show();

                }

                // The dialog closes whether or not any items were present.
                sortDialog.dismiss();
                return;
            }
            case 5: {
                ui.gallery.MediaAdapter adapter = (ui.gallery.MediaAdapter) owner;
                MediaFile item = (MediaFile) extra;
                // Passes the tapped file and the adapter's current selected count to the adapter's
                // click callback.
                adapter.onItemClick.invoke(item, adapter.getSelectedCount());
                return;
            }
            case 6: {
                OtherAlbumActivity activity = (OtherAlbumActivity) owner;
                Dialog sortDialog = (Dialog) extra;
                // Commits the dialog's pending date and size filters before applyFilters reads
                // them.
                activity.currentDateFilter = activity.pendingDateFilter;
                activity.currentSizeFilter = activity.selectedSizeFilter;
                activity.applyFilters();

                sortDialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = (Dialog) owner;
                ConfirmDialogBuilder dialogBuilder = (ConfirmDialogBuilder) extra;
                // The dialog is dismissed before the confirm callback runs.
                dialog.dismiss();
                ((Function0) dialogBuilder.onConfirm).invoke();
            }
        }
    }
}
