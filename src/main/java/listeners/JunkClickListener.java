package listeners;

import app.cleaner.JunkCategory;

import model.JunkItem;

/**
 * Told when one junk row is selected or unselected.
 */
public interface JunkClickListener {
    /**
     * The listener gets the category along with the item, so one listener can serve every category
     * list.
     */
    void onJunkItemClicked(JunkItem junkItem, JunkCategory category);
}
