package app.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the recoveryScan block of activity_recovery_scanning: actionButton is btnView,
 * subtitle tvDesc, title tvtitle (DeferredFactory kind 16 builds it in this order).
 */
public final class ResultContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public ResultContentBinding(ConstraintLayout root, MaterialButton actionButton, MaterialTextView subtitle, MaterialTextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
