/*
 * Holds the views of a storage summary screen, including the custom StorageGaugeView, a list, two
 * text views and a nested toolbar binding. The constructor stores each reference unchecked, and
 * getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.utils.StorageGaugeView;

import androidx.viewbinding.ViewBinding;

public final class StorageBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Nested binding; its views are reached through this field, and its own root differs from root
     * here.
     */
    public final ToolbarBinding toolbar;

    public final LinearLayout nativeAd;

    public final RecyclerView list;

    /**
     * A view class from the app's utils package, so its drawing API is defined there rather than
     * by the platform.
     */
    public final StorageGaugeView storageGaugeView;

    public final MaterialTextView totalSpaceText;

    public final MaterialTextView usedText;

    public final FrameLayout viewLine;

    /**
     * totalSpaceText and usedText are both MaterialTextView and are set only by their position. Passing
     * them in swapped order would show the values in each other's place.
     */
    public StorageBinding(ConstraintLayout root, ToolbarBinding toolbar, LinearLayout nativeAd, RecyclerView list, StorageGaugeView storageGaugeView, MaterialTextView totalSpaceText, MaterialTextView usedText, FrameLayout viewLine) {
        this.root = root;
        this.toolbar = toolbar;
        this.nativeAd = nativeAd;
        this.list = list;
        this.storageGaugeView = storageGaugeView;
        this.totalSpaceText = totalSpaceText;
        this.usedText = usedText;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
