package player;

/**
 * The player settings menu's rows: their sub-texts (SettingsClickListener kind 26).
 */
public final class SettingsListAdapter {
    public final String[] subtexts;

    /**
     * The array is kept as given; its entries are the rows' sub-texts.
     */
    public SettingsListAdapter(String[] subtexts) {
        this.subtexts = subtexts;
    }
}
