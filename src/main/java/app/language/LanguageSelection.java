package app.language;

/**
 * The language code ticked in the language list. LanguageActivity starts it from the stored
 * APP_LANGUAGE_KEY, a row tap changes it, and Done saves it.
 */
public final class LanguageSelection {
    /**
     * This is static, so it is shared process-wide. It holds "en" until a stored code replaces it.
     */
    public static String selectedLanguage = "en";

    private LanguageSelection() {
    }
}
