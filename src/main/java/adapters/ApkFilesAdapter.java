/*
 * Rows of APK files in the cleaner's junk lists. Each row's tap goes to an ActionClickListener of
 * kind 7 with its holder and binding, and a row counts as selected when its path, rather than its
 * id, matches.
 */
package adapters;

import app.settings.actions.ActionClickListener;

import bindings.ItemJunkFileBinding;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import model.JunkItem;

/**
 * APK file rows of the cleaner.
 */
public final class ApkFilesAdapter extends JunkListAdapter<ApkFilesAdapter.Holder> {
    @Override
    protected Holder createHolder(ItemJunkFileBinding binding) {
        Holder holder = new Holder(binding);
        binding.root.setOnClickListener(new ActionClickListener(holder, this, binding, 7));
        return holder;
    }

    @Override
    protected boolean isSelected(JunkItem item) {
        // This walks the whole static selection on every bind. Matching by path means an APK entry
        // whose id differs from the selected copy still shows as selected.
        for (Object o : CleanJunksActivity.selectedJunkFiles) {
            if (((JunkItem) o).path.equals(item.path)) {
                return true;
            }
        }
        return false;
    }

    public static final class Holder extends JunkListAdapter.JunkHolder {
        public Holder(ItemJunkFileBinding binding) {
            super(binding);
        }
    }
}
