package app.ads.nativead;

/**
 * Native ad placements, passed to NativeAdManager.showAd.
 */
public enum NativeAdPlacement {
    /**
     * Order sets ordinal(), so inserting a constant shifts the ordinals of those after it.
     */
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
