package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.cleaner.JunkSizeFormat;
import app.settings.actions.ActionClickListener;

import com.ralravio.datarecovery.azt.R;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function1;

import model.JunkItem;

/**
 * The cleaner's helpers: the size shown in the count-down and the storage permission dialogs.
 */
public final class CleanerHelper {
    private CleanerHelper() {
    }

    /**
     * The number part of a size ("12.34" for 12.34 MB), '.' as decimal; the unit is shown apart.
     */
    public static CharSequence formatSize(long size, Context context) {
        // context is not read; only JunkSizeFormat shapes the number.
        return JunkSizeFormat.number(size);
    }

    /**
     * Sum of the sizes of a list of junk items.
     */
    public static long totalSize(List<?> items) {
        // An empty list gives 0. Items of sizes 100 and 250 give 350. A non-JunkItem entry throws
        // ClassCastException.
        long total = 0;
        for (Object item : items) {
            total += ((JunkItem) item).size;
        }
        return total;
    }

    /**
     * Asks for storage access: Allow reports 1, Cancel reports 0.
     */
    public static void showPermissionDialog(Activity activity, Function1<? super Integer, Unit> callback) {
        Dialog dialog = buildDialog(activity, R.string.cleaner_permission_message, R.string.allow);
        // Allow is handled by ActionClickListener kind 4, which gets the callback, the activity
        // and this dialog.
        dialog.findViewById(R.id.permissionAllow).setOnClickListener(new ActionClickListener(callback, activity, dialog, 4));
        dialog.findViewById(R.id.permissionCancel).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the callback runs with this dialog
            // already gone.
            dialog.dismiss();
            callback.invoke(0);
        });
        dialog.show();
    }

    /**
     * After a denial: Open settings shows the app's details page and reports false; Cancel reports
     * true (close).
     */
    public static void showSettingsDialog(Activity activity, Function1<? super Boolean, Unit> callback) {
        Dialog dialog = buildDialog(activity, R.string.storage_permission_settings_message, R.string.open_settings);
        // On this dialog Allow means Open settings, handled by ActionClickListener kind 3.
        dialog.findViewById(R.id.permissionAllow).setOnClickListener(new ActionClickListener(callback, activity, dialog, 3));
        dialog.findViewById(R.id.permissionCancel).setOnClickListener(v -> {
            dialog.dismiss();
            callback.invoke(true);
        });
        dialog.show();
    }

    /**
     * message and allow are string resource ids; they are not text.
     */
    private static Dialog buildDialog(Activity activity, int message, int allow) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_cleaner_permission);
        // Back presses and outside taps do nothing, so only the two buttons close the dialog, and
        // each of them reports to the callback.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.permissionMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.permissionAllow)).setText(allow);
        return dialog;
    }
}
