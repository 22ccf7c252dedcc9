/*
 * Holds the restore-result screen's root, its continue button and a nested toolbar binding, and
 * returns the root from getRoot. There is no inflate or bind method, so whatever builds it must
 * supply all three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_restore_result, built by DeferredFactory kind 17; continueButton is recoverItem.
 */
public final class RestoreResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final ToolbarBinding toolbar;

    public RestoreResultBinding(ConstraintLayout root, MaterialButton continueButton, ToolbarBinding toolbar) {
        this.root = root;
        this.continueButton = continueButton;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
