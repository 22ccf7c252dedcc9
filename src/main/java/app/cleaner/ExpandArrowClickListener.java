package app.cleaner;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import app.ui.binding.MainScreenBinding;

import java.util.ArrayList;
import java.util.List;

import runtime.Checks;

import ui.ClickDispatcher;

/**
 * Kind picks the section: 0 junk, 1 temp, 2 empty folders, any other value cache. Both
 * constructors differ only in argument order.
 */
public final class ExpandArrowClickListener implements View.OnClickListener {
    public final int kind;
    public final CleanJunksActivity activity;
    public final MainScreenBinding binding;

    public ExpandArrowClickListener(CleanJunksActivity cleanJunksActivity, MainScreenBinding mainScreenBinding, int i) {
        this.kind = i;
        this.activity = cleanJunksActivity;
        this.binding = mainScreenBinding;
    }

    public ExpandArrowClickListener(MainScreenBinding mainScreenBinding, CleanJunksActivity cleanJunksActivity, int i) {
        this.kind = i;
        this.binding = mainScreenBinding;
        this.activity = cleanJunksActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MainScreenBinding mainScreenBinding = this.binding;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = CleanJunksActivity.junkList;
                View recyclerView = mainScreenBinding.junkFilesRecycler;
                AppCompatImageView appCompatImageView = mainScreenBinding.junkArrow;
                Checks.checkExpression(recyclerView, "junkFilesRecycler");
                // 0 is View.VISIBLE; the arrow shows down when collapsed and up when expanded.
                boolean z = recyclerView.getVisibility() == 0;
                Log.d(cleanJunksActivity.tag, "junkArrow clicked | junkFilesRecycler.isVisible=" + z);
                if (z) {
                    ClickDispatcher.hide(recyclerView);
                    appCompatImageView.setImageResource(R.drawable.down_arrow);
                    break;
                } else {
                    recyclerView.setVisibility(0);
                    appCompatImageView.setImageResource(R.drawable.up_arrow);
                    break;
                }
            case 1:
                List tempList = cleanJunksActivity.tempList;
                Log.d(cleanJunksActivity.tag, "tempArrow clicked | tempList empty=" + (tempList != null ? Boolean.valueOf(tempList.isEmpty()) : null));
                List list = cleanJunksActivity.tempList;
                // A null list still toggles; only a list that is known to be empty blocks
                // expansion.
                if (list == null || !list.isEmpty()) {
                    View recyclerView2 = mainScreenBinding.tempRecycler;
                    AppCompatImageView appCompatImageView2 = mainScreenBinding.tempArrow;
                    Checks.checkExpression(recyclerView2, "tempRecycler");
                    if (recyclerView2.getVisibility() == 0) {
                        ClickDispatcher.hide(recyclerView2);
                        appCompatImageView2.setImageResource(R.drawable.down_arrow);
                        break;
                    } else {
                        recyclerView2.setVisibility(0);
                        appCompatImageView2.setImageResource(R.drawable.up_arrow);
                        break;
                    }
                }
                break;
            case 2:
                ArrayList arrayList2 = CleanJunksActivity.junkList;
                View recyclerView3 = mainScreenBinding.emptyFilesRecycler;
                AppCompatImageView appCompatImageView3 = mainScreenBinding.emptyFilesArrow;
                Checks.checkExpression(recyclerView3, "emptyFilesRecycler");
                boolean z2 = recyclerView3.getVisibility() == 0;
                Log.d(cleanJunksActivity.tag, "emptyFilesArrow clicked | emptyFilesRecycler.isVisible=" + z2);
                if (z2) {
                    ClickDispatcher.hide(recyclerView3);
                    appCompatImageView3.setImageResource(R.drawable.down_arrow);
                    break;
                } else {
                    recyclerView3.setVisibility(0);
                    appCompatImageView3.setImageResource(R.drawable.up_arrow);
                    break;
                }
            default:
                List cacheList = cleanJunksActivity.mCacheList;
                Log.d(cleanJunksActivity.tag, "cacheArrow clicked | mCacheList empty=" + (cacheList != null ? Boolean.valueOf(cacheList.isEmpty()) : null));
                List list2 = cleanJunksActivity.mCacheList;
                // Like the temp section, an empty cache list keeps the section closed, but a null
                // one does not.
                if (list2 == null || !list2.isEmpty()) {
                    View recyclerView4 = mainScreenBinding.cacheRecycler;
                    AppCompatImageView appCompatImageView4 = mainScreenBinding.cacheArrow;
                    Checks.checkExpression(recyclerView4, "cacheRecycler");
                    if (recyclerView4.getVisibility() == 0) {
                        ClickDispatcher.hide(recyclerView4);
                        appCompatImageView4.setImageResource(R.drawable.down_arrow);
                        break;
                    } else {
                        // Only the cache section expands through the dispatcher; the other
                        // sections set visibility directly.
                        ClickDispatcher.show(recyclerView4);
                        appCompatImageView4.setImageResource(R.drawable.up_arrow);
                        break;
                    }
                }
                break;
        }
    }
}
