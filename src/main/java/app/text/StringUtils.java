package app.text;

/**
 * Shared pieces of the storage data classes' toString.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends firstLabel, first, secondLabel and second. */
    public static void appendPair(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    /** Appends label, value and next. */
    public static void appendValue(StringBuilder builder, String label, long value, String next) {
        builder.append(label);
        builder.append(value);
        builder.append(next);
    }

    /** Appends label, value and end, and returns the text. */
    public static String finish(StringBuilder builder, String label, int value, String end) {
        builder.append(label);
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
