/*
 * Robolectric tests of the settings screen. They cover each row's target screen or chooser, the
 * feedback sheet's checks, the language name refreshed from preferences on return from the picker,
 * the upgrade rows hidden for a purchased app, toolbar back, and rating. The tests tap views
 * through the binding and run the main looper so posted work completes. They read started intents
 * from the activity's shadow, which records starts instead of launching them. Preferences go into
 * the file named by the package name plus _preferences, written before the activity reads them.
 */
package com.ralravio.datarecovery.azt.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Taps the view, runs pending main-looper work, and returns the next intent the activity
     * started, or null if there was none.
     */
    private static Intent click(SettingsActivity activity, android.view.View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndShareUsesAChooser() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("1.0", activity.getBinding().versionText.getText().toString());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(activity, activity.getBinding().thirdOption).getComponent().getClassName());
        Intent language = click(activity, activity.getBinding().secondOption);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("isFromSetting", false));
        assertEquals(PremiumActivity.class.getName(), click(activity, activity.getBinding().premiumOption).getComponent().getClassName());
        // Share wraps its send intent in a chooser, so the send action is read from EXTRA_INTENT.
        Intent share = click(activity, activity.getBinding().fifthOption);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void feedbackNeedsAChipAndTextThenOpensTheMailChooser() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.getBinding().firstOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ChipGroup chips = sheet.findViewById(R.id.chipGroupFeedback);
        EditText text = sheet.findViewById(R.id.etSuggestions);

        // Submit checks in order. With no chip checked it shows the select-one toast. With a chip
        // but no text it shows the suggestion toast. Only with both does it start the mail
        // chooser.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.please_select_at_least_one), ShadowToast.getTextOfLatestToast());
        ((Chip) chips.getChildAt(0)).setChecked(true);
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.enter_a_suggestion), ShadowToast.getTextOfLatestToast());
        // While either check fails, no intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        text.setText("More file types");
        sheet.findViewById(R.id.btnSubmit).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The mail intent inside the chooser uses SENDTO, not SEND as share does.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aLanguageSavedInThePickerShowsOnReturn() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        Intent language = click(controller.get(), controller.get().getBinding().secondOption);
        // This stands in for the picker: its choice is written into preferences under
        // APP_LANGUAGE_KEY, then a RESULT_OK result is delivered for the language intent.
        controller.get().getSharedPreferences(controller.get().getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString("APP_LANGUAGE_KEY", "fr").commit();
        shadowOf(controller.get()).receiveResult(language, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The code fr must be shown as French once the result is handled.
        assertEquals("French", controller.get().getBinding().languageName.getText().toString());
    }

    @Test
    public void aPremiumUserSeesNoUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        // appPurchased is written before the activity is built, so the first layout already hides
        // the upgrade rows.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("appPurchased", true).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.getBinding().premiumOption.getVisibility());
        assertEquals(View.GONE, activity.getBinding().premiumBanner.getVisibility());
    }

    @Test
    public void toolbarBackLeavesAsSystemBackDoes() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The toolbar's back icon must finish the screen just as system back does.
        activity.getBinding().toolbar.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsWithFourStarsOrMoreOpensTheStore() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.getBinding().fourthOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(5f);
        sheet.findViewById(R.id.btnRateus).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link is built from this app's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
