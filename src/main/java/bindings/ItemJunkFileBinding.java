/*
 * Inflates one junk row under the given parent without attaching it, then resolves its four child
 * views by id in the private constructor. The lookups use findViewById with no null checks, so a
 * missing id leaves the matching field null instead of throwing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralravio.datarecovery.azt.R;

/**
 * A junk row (item_junk_file): name, size and the unselected / selected indicators.
 */
public final class ItemJunkFileBinding {
    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView sizeText;
    public final View unselectedView;
    public final View selectedView;

    private ItemJunkFileBinding(ConstraintLayout root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.tvJunkName);
        this.sizeText = root.findViewById(R.id.tvJunkItemSize);
        this.unselectedView = root.findViewById(R.id.ivUnselected);
        this.selectedView = root.findViewById(R.id.ivSelected);
    }

    public static ItemJunkFileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params because attachToRoot is false; whoever holds the
        // row attaches it.
        return new ItemJunkFileBinding((ConstraintLayout) inflater.inflate(R.layout.item_junk_file, parent, false));
    }
}
