package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.utils.StorageGaugeView;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the storage screen, including a custom gauge view and a nested toolbar
 * binding.
 */
public final class StorageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ToolbarBinding toolbar;

    public final LinearLayout emptyLayout;

    public final RecyclerView list;

    public final StorageGaugeView storageGaugeView;

    public final MaterialTextView freeText;

    public final MaterialTextView usedText;

    public final FrameLayout selectedHeader;

    /**
     * freeText and usedText are both MaterialTextView and are set only by their position. Passing
     * them in swapped order would show the values in each other's place.
     */
    public StorageBinding(ConstraintLayout root, ToolbarBinding toolbar, LinearLayout emptyLayout, RecyclerView list, StorageGaugeView storageGaugeView, MaterialTextView freeText, MaterialTextView usedText, FrameLayout selectedHeader) {
        this.root = root;
        this.toolbar = toolbar;
        this.emptyLayout = emptyLayout;
        this.list = list;
        this.storageGaugeView = storageGaugeView;
        this.freeText = freeText;
        this.usedText = usedText;
        this.selectedHeader = selectedHeader;
    }

    @Override
    public final View getRoot() {
        // The outer ConstraintLayout is the root.
        return this.root;
    }
}
