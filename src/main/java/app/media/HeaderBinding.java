package app.media;

/**
 * Holder of a small bound view group. The three-argument form keeps (root, view): the root in root
 * and second, the view in first and imageView (kind 16: an image preview; kind 17: the premium
 * plans box and its lifetime price).
 */
public final class HeaderBinding {
    public final int kind;
    public final Object root;
    public final Object imageView;
    public Object first;
    public Object second;

    /**
     * kind tells the preview holder (16) from the premium box holder (17).
     */
    public HeaderBinding(int kind, Object root, Object view) {
        this.kind = kind;
        this.root = root;
        this.imageView = view;
        // The view, not the root, goes to first: PremiumFlowCollector casts first to the price
        // text view.
        this.first = view;
        // second refers to the same object as root.
        this.second = root;
    }
}
