/*
 * Runs the splash screen until it hands off and checks where it goes. With empty preferences it
 * starts the language picker. With a stored language and the first-time flag cleared, it starts
 * MainActivity. The helper advances the looper and clock in 500 ms steps and returns the first
 * started intent that names a component.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.MainActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the splash as the device would (looper and clock) until it starts the next screen. */
    private static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 60 steps of 500 ms, 30 s of looper time in all. If nothing with a component was
        // started by then, it returns null, and the tests' assertNotNull fails.
        for (int waited = 0; waited < 30_000; waited += 500) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Only an intent with a component names the next screen, so others are skipped.
            // getNextStartedActivity consumes each intent it returns, so each one is seen once.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void firstRunGoesToTheLanguagePicker() {
        // Relies on the fresh application that each Robolectric test gets, so no language and no
        // first-time flag are stored.
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunGoesHome() {
        Application app = RuntimeEnvironment.getApplication();
        // As the language picker and the home screen leave them after the first run.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("APP_LANGUAGE_KEY", "en").putBoolean("IS_FIRST_TIME_KEY", false).commit();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
