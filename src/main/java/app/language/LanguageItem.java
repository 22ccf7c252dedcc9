package app.language;

/**
 * One row of the language list: the name shown, the locale code saved as APP_LANGUAGE_KEY, and
 * the flag drawable.
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    /**
     * flag is a drawable resource id, and code is the value that gets stored.
     */
    public final int flag;

    public LanguageItem(String name, String code, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }
}
