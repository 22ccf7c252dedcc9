/*
 * Checks that LanguageRepository, reading the stored language code through PreferenceStore,
 * returns English for a code it does not know.
 */
package app.language;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recovery.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LanguageRepositoryTest {
    @Test
    public void anUnknownStoredCodeFallsBackToEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("language-test", Context.MODE_PRIVATE);
        // The repository wraps the same preferences file the test writes, and commit writes
        // synchronously, so the stored code is in place before the lookup.
        LanguageRepository repository = new LanguageRepository(new PreferenceStore(preferences, context));

        // A code that is not in the list falls back to English.
        preferences.edit().putString("APP_LANGUAGE_KEY", "xx").commit();
        // The first part of the selected result is the language name that is compared here.
        assertEquals("English", LanguageRepository.getSelectedLanguage(repository).getFirst());
    }
}
