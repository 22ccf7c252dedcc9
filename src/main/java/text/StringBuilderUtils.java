/*
 * Interleaves two ints with labels the caller gives into a StringBuilder; startBuilder begins a
 * new builder and appendPair extends one already begun.
 */
package text;

/**
 * Builds the cleaner's log lines: first value, label, second value.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * Example: startBuilder(3, 7, "Deleted ", " of ", " files") yields "Deleted 3 of 7 files".
     */
    public static StringBuilder startBuilder(int first, int second, String start, String middle, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    /**
     * Adds no separators, so each label must carry its own spaces.
     */
    public static void appendPair(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(first);
        builder.append(firstLabel);
        builder.append(second);
        builder.append(secondLabel);
    }
}
