/*
 * Names the screens and moments at which an interstitial can be requested, such as splash, scan
 * stop and scan completion.
 */
package ads.interstitial;

public enum AdPlacement {
    SPLASH_INTER,
    SETTINGS_LANGUAGE_INTER,
    ONBOARD_LET_START_INTER,
    STORAGE_VIEW_INTER,
    RECOVERED_FILE_INTER,
    SETTING_INTER,
    STORAGE_ITEM_INTER,
    SCAN_STOP_INTER,
    PHOTO_INTER,
    VIDEO_INTER,
    AUDIO_INTER,
    FILES_INTER,
    PHOTO_SCAN_COMPLETE_INTER,
    VIDEO_SCAN_COMPLETE_INTER,
    AUDIO_SCAN_COMPLETE_INTER,
    FILES_SCAN_COMPLETE_INTER,
    CLEAN_JUNK_INTER;

    private AdPlacement() {
    }
}
