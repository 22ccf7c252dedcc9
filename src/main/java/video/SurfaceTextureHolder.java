package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface texture a spherical view renders into, and the players it feeds.
 */
public final class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Copy-on-write, so listeners can be walked while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
