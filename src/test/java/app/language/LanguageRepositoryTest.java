package app.language;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralravio.datarecovery.azt.R;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recovery.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LanguageRepositoryTest {
    @Test
    public void settingsRowShowsTheStoredLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("language-test", Context.MODE_PRIVATE);
        LanguageRepository repository = new LanguageRepository(new PreferenceStore(preferences, context));

        preferences.edit().putString("APP_LANGUAGE_KEY", "fr").commit();
        Pair selected = LanguageRepository.getSelectedLanguage(repository);
        assertEquals("French", selected.getFirst());
        assertEquals(R.drawable.flag_french, selected.getSecond());

        // A code that is not in the list falls back to English.
        preferences.edit().putString("APP_LANGUAGE_KEY", "xx").commit();
        assertEquals("English", LanguageRepository.getSelectedLanguage(repository).getFirst());
    }
}
