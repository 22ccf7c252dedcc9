/*
 * Rows of temporary files in the cleaner. They share binding and id-based selection with
 * JunkListAdapter, and each row's tap is routed to an ActionClickListener of kind 11 along with
 * its holder and binding.
 */
package adapters;

import app.settings.actions.ActionClickListener;

import bindings.ItemJunkFileBinding;


/**
 * Temporary file rows of the cleaner.
 */
public final class TempFilesAdapter extends JunkListAdapter<TempFilesAdapter.Holder> {
    @Override
    protected Holder createHolder(ItemJunkFileBinding binding) {
        Holder holder = new Holder(binding);
        binding.root.setOnClickListener(new ActionClickListener(holder, this, binding, 11));
        return holder;
    }


    public static final class Holder extends JunkListAdapter.JunkHolder {
        public Holder(ItemJunkFileBinding binding) {
            super(binding);
        }
    }
}
