/*
 * Inflates the album photo card layout and checks that its four named child views exist before
 * building the binding, so a returned object never holds a null view. Lookups run in a nested
 * chain that stops at the first missing view. It then reports that view's resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralravio.datarecovery.azt.R;

import androidx.viewbinding.ViewBinding;

public final class AlbumPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final TextView tvAllCount;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final MaterialButton viewPhoto;

    public AlbumPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewList,
                               @NonNull TextView tvAllCount, @NonNull TextView tvSize,
                               @NonNull MaterialButton viewPhoto) {
        this.rootView = rootView;
        this.recyclerViewList = recyclerViewList;
        this.tvAllCount = tvAllCount;
        this.tvSize = tvSize;
        this.viewPhoto = viewPhoto;
    }
    @NonNull
    public static AlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent is passed only so the root gets layout params suited to it. With attachToRoot
        // false, the caller must add the view itself. A null parent is allowed.
        View root = inflater.inflate(R.layout.card_album_photo, parent, false);
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found. For example, if tv_size is absent, the message names tv_size even though the two
        // earlier views were found.
        int id = R.id.recycler_view_list;
        RecyclerView recyclerViewList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerViewList != null) {
            id = R.id.tv_all_count;
            TextView tvAllCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvAllCount != null) {
                id = R.id.tv_size;
                TextView tvSize = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvSize != null) {
                    id = R.id.viewPhoto;
                    MaterialButton viewPhoto = (MaterialButton) ViewBindings.findChildViewById(root, id);
                    if (viewPhoto != null) {
                        // Reached only when all four lookups succeeded; the root itself is cast,
                        // not looked up.
                        return new AlbumPhotoBinding(
                                (ConstraintLayout) root,
                                recyclerViewList,
                                tvAllCount,
                                tvSize,
                                viewPhoto
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
