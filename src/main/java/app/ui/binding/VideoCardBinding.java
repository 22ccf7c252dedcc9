/*
 * Builds and holds the video folder card's views. inflate creates the card under the given parent
 * without attaching it, then looks up each of the four children in turn. Each lookup is checked as
 * soon as it is made, and the first missing view throws at once. The root and the four children
 * are then passed to the constructor and kept as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of card_album_video, the video folder card of AlbumMediaActivity.
 */
public final class VideoCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerViewList;
    public final TextView tvAllCount;
    public final MaterialTextView tvSize;
    public final MaterialButton viewVideo;

    public VideoCardBinding(ConstraintLayout root, RecyclerView recyclerViewList, TextView tvAllCount, MaterialTextView tvSize, MaterialButton viewVideo) {
        this.root = root;
        this.recyclerViewList = recyclerViewList;
        this.tvAllCount = tvAllCount;
        this.tvSize = tvSize;
        this.viewVideo = viewVideo;
    }

    public static VideoCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, and attachToRoot false leaves adding the
        // card to the caller.
        View view = inflater.inflate(R.layout.card_album_video, parent, false);
        // id follows the lookups, so the error names the first missing view.
        int id = 0;
        // Lookup order is recycler list, total count, size, then the view button; a failure stops
        // at the first missing id, and later ids are never checked.
        id = R.id.recycler_view_list;
        // A view with this id but of another type fails this cast with ClassCastException rather
        // than the missing-view exception.
        RecyclerView recyclerViewList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerViewList == null) {
            // getResourceName maps the numeric id back to its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_all_count;
        TextView tvAllCount = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAllCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_size;
        MaterialTextView tvSize = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.viewVideo;
        MaterialButton viewVideo = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (viewVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Reached only when all four lookups succeeded; the cast assumes the card's top view is a
        // ConstraintLayout.
        return new VideoCardBinding((ConstraintLayout) view, recyclerViewList, tvAllCount, tvSize, viewVideo);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
