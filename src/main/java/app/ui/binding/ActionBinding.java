/*
 * Keeps direct references to the views of one screen, including a nested toolbar binding, so
 * callers can reach them without lookups. It only stores what its constructor receives and does no
 * view searching itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActionBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final MaterialButton button;

    public final ShapeableImageView image;

    public final RecyclerView list;

    public final LinearLayout container;

    public final LottieAnimationView animation;

    public final ToolbarBinding toolbar;

    /**
     * Arguments are stored as given, with no null or type check. root and content share a type, so
     * passing them swapped compiles but makes getRoot return the inner layout.
     */
    public ActionBinding(ConstraintLayout root, ConstraintLayout content, MaterialButton button, ShapeableImageView image, RecyclerView list, LinearLayout container, LottieAnimationView animation, ToolbarBinding toolbar) {
        this.root = root;
        this.content = content;
        this.button = button;
        this.image = image;
        this.list = list;
        this.container = container;
        this.animation = animation;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
