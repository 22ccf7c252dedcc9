package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralravio.datarecovery.azt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The storage-permission dialog of the home screen: it explains why access to all files is needed
 * and its button asks for it (the action given). The dialog is built on the first show.
 */
public final class StoragePermissionDialog {
    public final Activity activity;
    public final Function0<Unit> onAllow;
    public Dialog dialog;

    public StoragePermissionDialog(Activity activity, Function0<Unit> onAllow) {
        this.activity = activity;
        this.onAllow = onAllow;
    }

    public final void show() {
        // Nothing is shown for a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so repeated show calls keep one window and one
        // listener.
        if (dialog == null) {
            Dialog newDialog = new Dialog(activity);
            newDialog.setContentView(R.layout.dialog_storage_permission);
            // Back presses and outside taps do not close the dialog. Only dismiss does.
            newDialog.setCancelable(false);
            View allowButton = newDialog.findViewById(R.id.btnAllow);
            // The click only runs onAllow. The dialog stays up until dismiss is called.
            allowButton.setOnClickListener(v -> onAllow.invoke());
            dialog = newDialog;
        }
        // This check stops a second show on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
