package loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The full-screen "loading ad" dialog shown while an ad is loaded or about to be shown.
 */
public final class AdLoadingDialog {
    public Dialog dialog;

    public AdLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background leaves only the spinner visible over the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.dialog = dialog;
    }

    /** Shows the dialog, unless the activity is going away. */
    public final void start(Activity activity) {
        Dialog dialog = this.dialog;
        // A finishing or destroyed activity gets no show. Any exception from show is swallowed.
        if (dialog != null && activity != null && !activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /** Hides the dialog; safe when the activity is finishing or already gone. */
    public final void stop(Activity activity) {
        // A destroyed activity's dialog is only dropped, not dismissed. Later calls then do
        // nothing, because dialog is null.
        if (activity == null || activity.isDestroyed()) {
            this.dialog = null;
            return;
        }
        dismiss();
    }

    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /** Hides the dialog and lets it go. */
    public final void destroy() {
        dismiss();
        // Once the field is null, start and dismiss do nothing.
        this.dialog = null;
    }
}
