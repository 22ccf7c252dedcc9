package preview;

import java.util.List;

/**
 * Hand-off of the lists to MediaPreviewActivity: every item that can be paged through and the ones
 * selected. The opener fills both before it starts the preview; the preview reads them in onCreate
 * and clears them in onDestroy.
 */
public final class PreviewData {
    /**
     * Static, so the lists outlive the opener. Set them before every start of the preview.
     */
    public static List mediaList;
    public static List selectedList;

    private PreviewData() {
    }
}
