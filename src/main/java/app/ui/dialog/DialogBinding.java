/*
 * Holds the stop-scan dialog's views and inflates them detached from any parent. inflate looks up
 * each child with plain findViewById and passes the results straight to the constructor. A missing
 * id therefore yields a null field instead of an exception, and a view of the wrong type fails
 * with ClassCastException inside inflate.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

/**
 * Views of the stop-scan dialog (layout dialog_scan_stop).
 */
public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final MaterialTextView title;
    public final MaterialTextView message;
    public final ShapeableImageView icon;

    public DialogBinding(ConstraintLayout root, AppCompatButton cancelButton, AppCompatButton confirmButton, MaterialTextView title,
                         MaterialTextView message, ShapeableImageView icon) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.title = title;
        this.message = message;
        this.icon = icon;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_scan_stop, null, false);
        // Argument order matters: the two buttons come first, cancel then confirm, followed by
        // title, message and icon.
        return new DialogBinding((ConstraintLayout) view, view.findViewById(R.id.scanStopCancel), view.findViewById(R.id.scanStopConfirm),
                view.findViewById(R.id.scanStopTitle), view.findViewById(R.id.scanStopMessage), view.findViewById(R.id.scanStopIcon));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
