package player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What SettingsClickListener kinds 25 to 28 (the player controls' full-screen button and settings
 * menu) work on. media3's PlayerControlView keeps these members private.
 */
public abstract class ControlView extends FrameLayout {
    /**
     * Public so SettingsClickListener can read and change these members directly.
     */
    public boolean fullscreen;
    public Player player;
    public SettingsListAdapter settingsAdapter;
    public PopupWindow settingsWindow;
    public View settingsButton;
    public SpeedListAdapter speedAdapter;
    public TrackListAdapter audioTrackAdapter;

    public ControlView(Context context) {
        super(context);
    }

    /**
     * Gets the full-screen state the click switches to.
     */
    public abstract void onFullscreenClicked(boolean fullscreen);

    /**
     * One popup shows whichever list adapter is passed, anchored at anchor.
     */
    public abstract void showSettingsWindow(RecyclerView.Adapter<?> adapter, View anchor);
}
