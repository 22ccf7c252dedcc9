package text;

/**
 * Joins two messages into one text, one per line.
 */
public final class TextFormatter {
    public static String join(String first, String second) {
        // For example, "a" and "b" give "a" and "b" on two lines. A null part shows as "null".
        return first + "\n" + second;
    }
}
