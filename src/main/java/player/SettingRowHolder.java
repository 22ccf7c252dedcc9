package player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the player settings menu (SettingsClickListener kind 27).
 */
public final class SettingRowHolder extends RecyclerView.ViewHolder {
    public final ControlView controlView;

    /**
     * Keeps the control view so the row's click can reach the settings window.
     */
    public SettingRowHolder(View itemView, ControlView controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
