package app.scan.model;

import android.app.Activity;
import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

/**
 * What a home-screen button starts: a scan of one media type, or the junk cleaner (CACHE).
 */
public enum ScanTarget {
    IMAGE(MediaType.PHOTO),
    VIDEO(MediaType.VIDEO),
    AUDIO(MediaType.AUDIO),
    FILE(MediaType.OTHER),
    /**
     * A null media type marks the junk cleaner; startScan checks for this null to choose that
     * screen.
     */
    CACHE(null);

    public final MediaType mediaType;

    ScanTarget(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The scan screen reads the media type's name from the "mediaType" extra.
     */
    public final void startScan(Activity activity) {
        if (mediaType == null) {
            activity.startActivity(new Intent(activity, CleanJunksActivity.class));
            return;
        }
        Intent intent = new Intent(activity, ScanningActivity.class);
        // name() gives the constant's name, e.g. FILE sends "OTHER". Renaming a MediaType constant
        // changes the extra the scan screen receives.
        intent.putExtra("mediaType", mediaType.name());
        activity.startActivity(intent);
    }
}
