/*
 * Holds the album screen's views as public final fields set once by the constructor, with the
 * toolbar kept as its own nested binding. There is no inflate here, so whoever calls the
 * constructor must already have found every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_album (AlbumMediaActivity), built by DeferredFactory kind 10. The root is passed
 * twice, as root and as mainLayout.
 */
public final class AlbumMediaBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView emptyImage;
    public final RecyclerView recyclerView;
    public final ConstraintLayout mainLayout;
    public final LinearLayout adContainer;
    public final ToolbarBinding toolbar;

    /**
     * No argument is checked for null, and getRoot returns root, which may be the same object as
     * mainLayout.
     */
    public AlbumMediaBinding(ConstraintLayout root, ShapeableImageView emptyImage, RecyclerView recyclerView, ConstraintLayout mainLayout, LinearLayout adContainer, ToolbarBinding toolbar) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
        this.adContainer = adContainer;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
