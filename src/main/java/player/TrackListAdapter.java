package player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A track list of the player settings menu (SettingsClickListener kinds 26 and 28).
 */
public abstract class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and not final: null until the owner sets it.
     */
    public ControlView controlView;
}
