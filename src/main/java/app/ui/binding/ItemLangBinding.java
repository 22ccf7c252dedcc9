/*
 * Holds one language row's views, set once by the constructor; there is no inflate, so the caller
 * supplies views it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_lang, one row of the language list.
 */
public final class ItemLangBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView checkIcon;
    public final ImageView flagIcon;
    public final MaterialTextView nameText;

    /**
     * Parameter names differ from the fields: ivCheck becomes checkIcon, ivFlag becomes flagIcon
     * and tvName becomes nameText. Nothing is null-checked.
     */
    public ItemLangBinding(ConstraintLayout root, ImageView ivCheck, ImageView ivFlag, MaterialTextView tvName) {
        this.root = root;
        this.checkIcon = ivCheck;
        this.flagIcon = ivFlag;
        this.nameText = tvName;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
