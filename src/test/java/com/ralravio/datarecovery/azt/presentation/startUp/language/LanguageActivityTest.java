/*
 * Checks the language picker under Robolectric on its two exits. A first-run launch stores the
 * chosen code and moves on to onboarding, while a launch flagged from settings only hands back
 * RESULT_OK. Both tests share one helper that builds the activity, drains the main looper, clicks
 * the second adapter row and then the done button.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralravio.datarecovery.azt.presentation.startUp.onBoarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /** Taps the second row (Afrikaans) and then Done. */
    private static LanguageActivity pickSecondLanguage(Intent intent) {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // Drains posted work so the list's rows are bound before position 1 is looked up;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().languageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.getBinding().doneButton.performClick();
        // Runs what the done click posted, so the stored preference, the started activity and the
        // finishing state are all in place before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunSavesTheLanguageAndOpensOnboarding() {
        LanguageActivity activity = pickSecondLanguage(new Intent());
        // Reads the default shared preferences file, named after the package name plus
        // "_preferences", where the code is expected under APP_LANGUAGE_KEY.
        String saved = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("APP_LANGUAGE_KEY", null);
        assertEquals("af", saved);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsItReturnsOk() {
        // With isFromSetting set to true, the screen is expected to set a result and finish
        // instead of starting onboarding.
        Intent intent = new Intent().putExtra("isFromSetting", true);
        LanguageActivity activity = pickSecondLanguage(intent);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
