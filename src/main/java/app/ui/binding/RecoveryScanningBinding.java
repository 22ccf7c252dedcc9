package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.layout.ResultContentBinding;

/**
 * View binding of activity_recovery_scanning, built by DeferredFactory kind 16: the toolbar include
 * (action_bar) and the result block (recoveryScan).
 */
public final class RecoveryScanningBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    /**
     * content is a nested binding from app.layout, not this package. Its views form the
     * recoveryScan block under root.
     */
    public final ResultContentBinding content;

    public RecoveryScanningBinding(ConstraintLayout root, ToolbarBinding toolbar, ResultContentBinding content) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
