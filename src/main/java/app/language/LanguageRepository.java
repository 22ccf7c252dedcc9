/*
 * Supplies the fixed list of selectable app languages, each with a display name, a language code
 * and a flag drawable. It also resolves the code saved in preferences to the matching name and
 * flag. The list is built on the first getLanguages call and reused after that.
 * getSelectedLanguage goes through getLanguages, so it works even if the list was never requested
 * before.
 */
package app.language;

import com.ralravio.datarecovery.azt.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import recovery.PreferenceStore;

public final class LanguageRepository {

    /**
     * Filled lazily by getLanguages. It is public and mutable, so entries added from elsewhere
     * change what lookups match and stop the default list from being added.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();

    public final PreferenceStore preferenceStore;

    public LanguageRepository(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    public final ArrayList<LanguageItem> getLanguages() {
        // Only an empty list gets the defaults, so repeated calls never add duplicates, and
        // English always sits at index 0.
        if (languages.isEmpty()) {
            languages.add(new LanguageItem("English", "en", R.drawable.flag_english));
            languages.add(new LanguageItem("Afrikaans", "af", R.drawable.flag_afrikaans));
            languages.add(new LanguageItem("Arabic", "ar", R.drawable.flag_arabic));
            languages.add(new LanguageItem("Bengali", "bn", R.drawable.flag_bengali));
            languages.add(new LanguageItem("Chinese (Simplified)", "zh", R.drawable.flag_chinese));
            languages.add(new LanguageItem("Czech", "cs", R.drawable.flag_czech));
            languages.add(new LanguageItem("Dutch", "nl", R.drawable.flag_dutch));
            languages.add(new LanguageItem("Filipino", "tl", R.drawable.flag_filipino));
            languages.add(new LanguageItem("French", "fr", R.drawable.flag_french));
            languages.add(new LanguageItem("German", "de", R.drawable.flag_german));
            // Hebrew and Indonesian use the codes iw and in, and lookups compare codes as exact
            // strings, so a stored he or id would not match.
            languages.add(new LanguageItem("Hebrew", "iw", R.drawable.flag_hebrew));
            languages.add(new LanguageItem("Indonesian", "in", R.drawable.flag_indonesian));
            languages.add(new LanguageItem("Italian", "it", R.drawable.flag_italian));
            languages.add(new LanguageItem("Japanese", "ja", R.drawable.flag_japanese));
            languages.add(new LanguageItem("Korean", "ko", R.drawable.flag_korean));
            languages.add(new LanguageItem("Portugu\u00eas", "pt", R.drawable.flag_portuguese));
            languages.add(new LanguageItem("Russian", "ru", R.drawable.flag_russian));
            languages.add(new LanguageItem("Spanish", "es", R.drawable.flag_spanish));
            languages.add(new LanguageItem("Thai", "th", R.drawable.flag_thai));
            languages.add(new LanguageItem("Turkish", "tr", R.drawable.flag_turkish));
            languages.add(new LanguageItem("Urdu", "ur", R.drawable.flag_pakistani));
            languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.flag_vietnamese));
        }

        return languages;
    }

    // Falls back to English when the language code is not in the list
    public static Pair<String, Integer> getSelectedLanguage(LanguageRepository repository) {
        // The stored language, as BaseActivity reads it.
        String languageCode = repository.preferenceStore.preferences.getString("APP_LANGUAGE_KEY", "en");

        ArrayList<LanguageItem> list = repository.getLanguages();
        // A linear search for the first entry whose code equals the stored one; a stored fr, for
        // example, stops at index 8 and yields French with its flag.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (Intrinsics.areEqual(list.get(i).code, languageCode)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            return new Pair<>(list.get(index).name, list.get(index).flag);
        }
        // Reached for a code missing from the list, such as xx, and returns the same pair as entry
        // 0.
        return new Pair<>("English", R.drawable.flag_english);

    }

}
