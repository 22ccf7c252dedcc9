package app.util;

import enums.EnumValues;

// Ordinal lookup table used by a switch over enum values.
public abstract class SwitchMap {
    /**
     * One slot per value of the enum; index 0 maps to case label 1 and every other slot stays 0,
     * which the switch treats as no case.
     */
    public static final int[] ordinals;

    static {
        int[] ordinalArr = new int[EnumValues.values(2).length];
        ordinals = ordinalArr;
        try {
            ordinalArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
