/*
 * Rows of residual files in the cleaner. They share binding and id-based selection with
 * JunkListAdapter, and each row's tap is routed to an ActionClickListener of kind 10 along with
 * its holder and binding.
 */
package adapters;

import app.settings.actions.ActionClickListener;

import bindings.ItemJunkFileBinding;


/**
 * Residual file rows of the cleaner.
 */
public final class ResidualFilesAdapter extends JunkListAdapter<ResidualFilesAdapter.Holder> {
    @Override
    protected Holder createHolder(ItemJunkFileBinding binding) {
        Holder holder = new Holder(binding);
        binding.root.setOnClickListener(new ActionClickListener(holder, this, binding, 10));
        return holder;
    }


    public static final class Holder extends JunkListAdapter.JunkHolder {
        public Holder(ItemJunkFileBinding binding) {
            super(binding);
        }
    }
}
