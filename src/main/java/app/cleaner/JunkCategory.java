/*
 * Five junk categories; declaration order fixes each ordinal, from 0 for TEMP_FILES to 4 for
 * EMPTY_FILES.
 */
package app.cleaner;

public enum JunkCategory {
    TEMP_FILES,
    CACHE_FILES,
    APK_FILES,
    RESIDUAL_FILES,
    EMPTY_FILES;

    JunkCategory() {
    }
}
