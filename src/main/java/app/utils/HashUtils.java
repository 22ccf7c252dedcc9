package app.utils;

/**
 * Shared pieces of the storage data classes' toString and hashCode.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** A builder holding start, the value and then next. */
    public static StringBuilder newBuilder(String start, String next, long value) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** One step of a 31-based hash: (hash of value + acc) * multiplier. */
    public static int hashStep(int value, int acc, int multiplier) {
        return (Integer.hashCode(value) + acc) * multiplier;
    }
}
