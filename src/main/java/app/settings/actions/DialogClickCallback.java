package app.settings.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;

import binders.RateUsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one action of a settings sheet, chosen by kind. Kind 0 is the rate-us button: the sheet
 * closes, then four or five stars open the app's store page and fewer stars open the feedback
 * sheet.
 */
public final class DialogClickCallback implements Function0 {
    public final RateUsBinding binding;
    public final SettingsActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public DialogClickCallback(RateUsBinding binding, SettingsActivity activity, BottomSheetDialog dialog, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The rating is read before the dialog is dismissed.
        float rating = this.binding.ratingBar.getRating();
        this.dialog.dismiss();
        // Four stars or more go to the store, e.g. 4.0 or 4.5; 3.5 opens feedback.
        if (rating >= 4.0f) {
            String packageName = this.activity.getPackageName();
            try {
                // The market scheme needs a store app. Without one, startActivity throws
                // ActivityNotFoundException and the web page is tried instead.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // If nothing handles the web link either, ActivityNotFoundException propagates
                // from here.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            new SettingsActionFactory(this.activity, 6).invoke();
        }
        return Unit.INSTANCE;
    }
}
