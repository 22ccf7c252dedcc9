/*
 * Holds the views of one storage row: an icon, the app's own RoundedProgressBar inside a graph
 * card, and three text views for name, item count and storage. It neither implements ViewBinding
 * nor offers inflate or getRoot, so whoever builds it supplies the views and reads root directly.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.presentation.storage.RoundedProgressBar;

/**
 * A row of the storage overview (rv_item_storage).
 */
public final class StorageItemBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView icon;
    public final ConstraintLayout container;
    public final RoundedProgressBar progressBar;
    public final MaterialCardView graphCard;
    public final MaterialTextView itemsText;
    public final MaterialTextView nameText;
    public final MaterialTextView storageText;

    /**
     * Assigns each argument to the same-named field with no checks, so the order of the three
     * MaterialTextView arguments decides which text lands where.
     */
    public StorageItemBinding(ConstraintLayout root, ShapeableImageView icon, ConstraintLayout container, RoundedProgressBar progressBar, MaterialCardView graphCard, MaterialTextView itemsText, MaterialTextView nameText, MaterialTextView storageText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.progressBar = progressBar;
        this.graphCard = graphCard;
        this.itemsText = itemsText;
        this.nameText = nameText;
        this.storageText = storageText;
    }
}
