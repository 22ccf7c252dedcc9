/*
 * Click handler that toggles one of four collapsible lists on the junk-clean screen and flips its
 * arrow icon. Kind 0 is the junk files list, 1 is temporary files, 2 is empty folders, and any
 * other kind is the cache list. A list counts as expanded only when it is exactly View.VISIBLE, so
 * an INVISIBLE or GONE list is treated as collapsed and gets shown. The temporary and cache lists
 * toggle only when the activity's backing list is null or non-empty.
 */
package app.cleaner;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import app.ui.binding.JunkCleanBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class ExpandArrowClickListener implements View.OnClickListener {
    /**
     * Picks the list to toggle; every value above 2 acts on the cache list.
     */
    public final int kind;
    public final CleanJunksActivity activity;
    public final JunkCleanBinding binding;

    public ExpandArrowClickListener(CleanJunksActivity cleanJunksActivity, JunkCleanBinding junkCleanBinding, int kind) {
        this.kind = kind;
        this.activity = cleanJunksActivity;
        this.binding = junkCleanBinding;
    }

    /**
     * Fills the same fields as the other constructor with the arguments in swapped order; both
     * behave identically for the same kind.
     */
    public ExpandArrowClickListener(JunkCleanBinding junkCleanBinding, CleanJunksActivity cleanJunksActivity, int kind) {
        this.kind = kind;
        this.binding = junkCleanBinding;
        this.activity = cleanJunksActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        JunkCleanBinding junkCleanBinding = this.binding;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = CleanJunksActivity.selectedJunkFiles;
                View recyclerView = junkCleanBinding.junkFilesRecycler;
                AppCompatImageView appCompatImageView = junkCleanBinding.junkArrow;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "junkFilesRecycler");
                // The arrow shows down when collapsed and up when expanded.
                boolean junkListVisible = recyclerView.getVisibility() == View.VISIBLE;
                Log.d(cleanJunksActivity.TAG, "junkArrow clicked | junkFilesRecycler.isVisible=" + junkListVisible);
                // Expanded: collapse through ViewUtils.hide and show the down arrow. Collapsed:
                // set it VISIBLE and show the up arrow.
                if (junkListVisible) {
                    ViewUtils.hide(recyclerView);
                    appCompatImageView.setImageResource(R.drawable.down_arrow);
                    break;
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    appCompatImageView.setImageResource(R.drawable.up_arrow);
                    break;
                }
            case 1:
                List tempList = cleanJunksActivity.temporaryFiles;
                // The log prints null when the temporary list has not been set.
                Log.d(cleanJunksActivity.TAG, "tempArrow clicked | tempList empty=" + (tempList != null ? Boolean.valueOf(tempList.isEmpty()) : null));
                List list = cleanJunksActivity.temporaryFiles;
                // Only an empty list blocks the toggle, while null lets it through; for example,
                // temporaryFiles = [] leaves the recycler and its arrow untouched.
                if (list == null || !list.isEmpty()) {
                    View recyclerView2 = junkCleanBinding.tempRecycler;
                    AppCompatImageView appCompatImageView2 = junkCleanBinding.tempArrow;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "tempRecycler");
                    if (recyclerView2.getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(recyclerView2);
                        appCompatImageView2.setImageResource(R.drawable.down_arrow);
                        break;
                    } else {
                        recyclerView2.setVisibility(View.VISIBLE);
                        appCompatImageView2.setImageResource(R.drawable.up_arrow);
                        break;
                    }
                }
                break;
            case 2:
                ArrayList arrayList2 = CleanJunksActivity.selectedJunkFiles;
                View recyclerView3 = junkCleanBinding.emptyFilesRecycler;
                AppCompatImageView appCompatImageView3 = junkCleanBinding.emptyFilesArrow;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "emptyFilesRecycler");
                // Same visibility rule as the junk list: only View.VISIBLE counts as expanded.
                boolean emptyFoldersVisible = recyclerView3.getVisibility() == View.VISIBLE;
                Log.d(cleanJunksActivity.TAG, "emptyFilesArrow clicked | emptyFilesRecycler.isVisible=" + emptyFoldersVisible);
                if (emptyFoldersVisible) {
                    ViewUtils.hide(recyclerView3);
                    appCompatImageView3.setImageResource(R.drawable.down_arrow);
                    break;
                } else {
                    recyclerView3.setVisibility(View.VISIBLE);
                    appCompatImageView3.setImageResource(R.drawable.up_arrow);
                    break;
                }
            default:
                List cacheList = cleanJunksActivity.cacheFiles;
                Log.d(cleanJunksActivity.TAG, "cacheArrow clicked | mCacheList empty=" + (cacheList != null ? Boolean.valueOf(cacheList.isEmpty()) : null));
                List list2 = cleanJunksActivity.cacheFiles;
                // Same rule as the temporary list: only an empty cache list blocks the toggle.
                if (list2 == null || !list2.isEmpty()) {
                    View recyclerView4 = junkCleanBinding.cacheRecycler;
                    AppCompatImageView appCompatImageView4 = junkCleanBinding.cacheArrow;
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "cacheRecycler");
                    if (recyclerView4.getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(recyclerView4);
                        appCompatImageView4.setImageResource(R.drawable.down_arrow);
                        break;
                    } else {
                        // The cache list expands through ViewUtils.show, where the other lists set
                        // VISIBLE directly.
                        ViewUtils.show(recyclerView4);
                        appCompatImageView4.setImageResource(R.drawable.up_arrow);
                        break;
                    }
                }
                break;
        }
    }
}
