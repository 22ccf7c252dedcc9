package dialogs;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * A confirmation dialog's action: onConfirm runs when the user confirms.
 */
public final class ConfirmDialogBuilder {
    public final Activity activity;
    public final Function0 onConfirm;

    /**
     * The activity is held for as long as this object lives.
     */
    public ConfirmDialogBuilder(Activity activity, Function0 onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
    }
}
