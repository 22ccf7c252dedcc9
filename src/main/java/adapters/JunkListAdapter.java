/*
 * Base of the cleaner's per-category lists: a RecyclerView ListAdapter of JunkItem. Its diff
 * treats items with equal id as the same row and redraws them when path or size changes.
 * Subclasses build the holder and attach its tap listener. onBindViewHolder fills in the name and
 * formatted size, then shows one of the two markers chosen by isSelected, which reads
 * CleanJunksActivity's static selection.
 */
package adapters;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemJunkFileBinding;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import listeners.JunkClickListener;

import model.JunkItem;

/**
 * A list of one junk category; a row shows whether its item is in the screen's selection, and a
 * tap toggles it (ActionClickListener of the adapter's kind).
 */
public abstract class JunkListAdapter<H extends JunkListAdapter.JunkHolder> extends ListAdapter<JunkItem, H> {
    public JunkClickListener junkInterface;

    protected JunkListAdapter() {
        super(new DiffUtil.ItemCallback<JunkItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull JunkItem oldItem, @NonNull JunkItem newItem) {
                // Identity is the id alone, so an item that comes back with a new id is animated
                // as a removal plus an insertion.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull JunkItem oldItem, @NonNull JunkItem newItem) {
                return oldItem.path.equals(newItem.path) && oldItem.size == newItem.size;
            }
        });
    }

    /**
     * Exposes getItem, which ListAdapter keeps protected, to code outside the adapter such as tap
     * handlers.
     */
    public final JunkItem itemAt(int position) {
        return getItem(position);
    }

    protected abstract H createHolder(ItemJunkFileBinding binding);

    /** True when the item is in the selection (APK rows match by path, the others by id). */
    protected boolean isSelected(JunkItem item) {
        // Each element of the shared selection is cast to JunkItem, and the whole list is walked
        // on every bind.
        for (Object o : CleanJunksActivity.selectedJunkFiles) {
            if (((JunkItem) o).id == item.id) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public final H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(ItemJunkFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull H holder, int position) {
        JunkItem item = getItem(position);
        ItemJunkFileBinding binding = holder.binding;
        binding.nameText.setText(item.name);
        // Formatter.formatFileSize follows the system's locale and unit rules, so this text can
        // differ from JunkSizeFormat's 1024-step output.
        binding.sizeText.setText(Formatter.formatFileSize(binding.root.getContext(), item.size));
        boolean selected = isSelected(item);
        // Both markers are set on every bind because holders are reused; setting only one would
        // leave a recycled row showing the previous item's state.
        binding.selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.unselectedView.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    public abstract static class JunkHolder extends RecyclerView.ViewHolder {
        public final ItemJunkFileBinding binding;

        protected JunkHolder(ItemJunkFileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
