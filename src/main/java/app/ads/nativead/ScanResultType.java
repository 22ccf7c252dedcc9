package app.ads.nativead;

/**
 * Ad placement keys passed to AdManager.loadAd.
 */
public enum ScanResultType {
    MAIN_NATIVE,
    MAIN_SMALL_NATIVE,
    ONBOARDING_NATIVE,
    EXIT_NATIVE,
    LANGUAGE_AD,
    CLEAN_JUNK_AD,
    RESULT_SCAN_NATIVE,
    STORAGE_NATIVE,
    SCAN_NATIVE,
    RECOVERED_FILE_NATIVE
}
