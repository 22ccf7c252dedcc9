package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickDispatcher;

import app.ui.binding.ItemLangBinding;

/**
 * Holder of one language row; a tap ticks its language (ClickDispatcher kind 1).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ItemLangBinding binding;

    public LanguageViewHolder(MediaAdapter adapter, ItemLangBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Set once per holder, not on each bind. The dispatcher is given the holder itself, not a
        // fixed position.
        this.itemView.setOnClickListener(new ClickDispatcher(1, this, adapter));
    }
}
