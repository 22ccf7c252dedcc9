package enums;

/**
 * The values() of an enum that is stored as int codes: the codes 1..count, in declaration order.
 */
public final class EnumValues {
    private EnumValues() {
    }

    /**
     * For example, values(3) is {1, 2, 3}. A count of 0 gives an empty array, and a negative count
     * throws NegativeArraySizeException.
     */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
