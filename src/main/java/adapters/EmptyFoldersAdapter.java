/*
 * Rows of empty folders in the cleaner. They use the base adapter's binding and its id-based
 * selection check, and each row's tap goes to an ActionClickListener of kind 9 with its holder and
 * binding.
 */
package adapters;

import app.settings.actions.ActionClickListener;

import bindings.ItemJunkFileBinding;


/**
 * Empty folder rows of the cleaner.
 */
public final class EmptyFoldersAdapter extends JunkListAdapter<EmptyFoldersAdapter.Holder> {
    @Override
    protected Holder createHolder(ItemJunkFileBinding binding) {
        Holder holder = new Holder(binding);
        binding.root.setOnClickListener(new ActionClickListener(holder, this, binding, 9));
        return holder;
    }


    public static final class Holder extends JunkListAdapter.JunkHolder {
        public Holder(ItemJunkFileBinding binding) {
            super(binding);
        }
    }
}
