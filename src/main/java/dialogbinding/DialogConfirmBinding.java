/*
 * Holds typed references to the views of the dialog_confirm layout. inflate finds each one once by
 * id, so callers use fields instead of repeated findViewById lookups. getRoot returns the
 * LinearLayout the caller shows as the sheet's content.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralravio.datarecovery.azt.R;

/**
 * View references of the exit sheet (layout dialog_confirm): icon, title, message, a native-ad
 * container and the Cancel and Exit buttons.
 */
public final class DialogConfirmBinding implements ViewBinding {

    /**
     * The layout's root view, cast in inflate, so dialog_confirm must start with a LinearLayout.
     */
    public final LinearLayout root;

    public final TextView btnCancel;

    public final TextView btnConfirm;

    public final ImageView ivIcon;

    public final LinearLayout nativeAdContainer;

    public final TextView tvMessage;

    public final TextView tvTitle;

    public DialogConfirmBinding(LinearLayout root, TextView btnCancel, TextView btnConfirm, ImageView ivIcon, LinearLayout nativeAdContainer, TextView tvMessage, TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches the view itself. The root's
        // layout parameters are not resolved against any parent here.
        View root = inflater.inflate(R.layout.dialog_confirm, null, false);
        // findViewById returns null for an id the layout lacks, and the matching field then holds
        // null without any error at this point.
        return new DialogConfirmBinding((LinearLayout) root, root.findViewById(R.id.btnCancel),
                root.findViewById(R.id.btnConfirm), root.findViewById(R.id.ivIcon),
                root.findViewById(R.id.nativeAdContainer), root.findViewById(R.id.tvMessage),
                root.findViewById(R.id.tvTitle));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
