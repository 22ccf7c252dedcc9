package player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The playback-speed list of the player settings menu (SettingsClickListener kind 27).
 */
public abstract class SpeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
