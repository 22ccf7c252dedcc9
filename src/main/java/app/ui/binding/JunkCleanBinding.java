/*
 * Holds the views of a junk-cleaning screen as final fields. These are a root layout, a toolbar
 * area, progress and status text, and five file groups, each pairing a size text, a list and a
 * line container with a selection animation. The class only stores what it is given and has no
 * inflate or bind method. Building it and checking for null views is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class JunkCleanBinding implements ViewBinding {

    /**
     * Returned by getRoot. mainDataLayout, toolbarLayout, circleSet and collectJunkAnim are
     * further ConstraintLayout fields, distinct from this one, and must not be confused with it.
     */
    public final ConstraintLayout root;

    public final LottieAnimationView animationView;

    public final ShapeableImageView backArrow;

    public final MaterialCardView btnCleanJunk;

    /**
     * Only four groups have an arrow field (cache, emptyFiles, junk, temp); the residual group has
     * none. Code that treats the five groups alike has to skip the arrow for residual.
     */
    public final ShapeableImageView cacheArrow;

    public final MaterialTextView cacheFilesSizeTv;

    public final LinearLayout cacheLayoutWithLineView;

    public final RecyclerView cacheRecycler;

    public final ConstraintLayout circleSet;

    public final ConstraintLayout collectJunkAnim;

    public final ShapeableImageView emptyFilesArrow;

    public final MaterialTextView emptyFilesFilesSizeTv;

    public final LinearLayout emptyFilesLineView;

    public final RecyclerView emptyFilesRecycler;

    public final ShapeableImageView junkArrow;

    public final RecyclerView junkFilesRecycler;

    public final MaterialTextView junkFilesSizeTv;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View junkView;

    public final LinearLayout junkWithLineView;

    /**
     * A nested binding of its own type rather than a single view; its views are reached through
     * this field.
     */
    public final SelectionBarBinding lyCleaningDone;

    public final LinearLayout lyJunkFiles;

    public final ConstraintLayout mainDataLayout;

    public final MaterialTextView percentage;

    /**
     * progressBar and percentage are separate views, so progress shown as a bar and as text must
     * be updated together to stay in step.
     */
    public final ProgressBar progressBar;

    public final MaterialTextView residualFilesSizeTv;

    public final RecyclerView residualRecycler;

    public final LinearLayout residualWithLineView;

    public final LottieAnimationView selectedIconCache;

    public final LottieAnimationView selectedIconEmptyFiles;

    /**
     * The six LottieAnimationView fields (animationView plus the five selectedIcon fields) share
     * one type, so which animation plays is decided only by the field used.
     */
    public final LottieAnimationView selectedIconJunk;

    public final LottieAnimationView selectedIconResidual;

    public final LottieAnimationView selectedIconTemp;

    public final ShapeableImageView tempArrow;

    public final MaterialTextView tempFilesSizeTv;

    public final RecyclerView tempRecycler;

    public final RelativeLayout temporaryConstraintsMain;

    public final LinearLayout temporaryWithLineView;

    public final ConstraintLayout toolbarLayout;

    public final MaterialTextView tvBtnCleanJunk;

    /**
     * tvJunkSize and tvJunkSizeUnit are separate views, so changing the shown size touches both.
     */
    public final MaterialTextView tvJunkSize;

    public final MaterialTextView tvJunkSizeUnit;

    public final MaterialTextView tvMessage;

    public final MaterialTextView tvScanPath;

    /**
     * After root, parameters run in the sorted order of their names, with eleven MaterialTextView,
     * six LottieAnimationView and five RecyclerView among them. Same-typed arguments passed out of
     * order compile silently, and nothing is checked for null.
     */
    public JunkCleanBinding(ConstraintLayout root, LottieAnimationView animationView, ShapeableImageView backArrow, MaterialCardView btnCleanJunk, ShapeableImageView cacheArrow, MaterialTextView cacheFilesSizeTv, LinearLayout cacheLayoutWithLineView, RecyclerView cacheRecycler, ConstraintLayout circleSet, ConstraintLayout collectJunkAnim, ShapeableImageView emptyFilesArrow, MaterialTextView emptyFilesFilesSizeTv, LinearLayout emptyFilesLineView, RecyclerView emptyFilesRecycler, ShapeableImageView junkArrow, RecyclerView junkFilesRecycler, MaterialTextView junkFilesSizeTv, View junkView, LinearLayout junkWithLineView, SelectionBarBinding lyCleaningDone, LinearLayout lyJunkFiles, ConstraintLayout mainDataLayout, MaterialTextView percentage, ProgressBar progressBar, MaterialTextView residualFilesSizeTv, RecyclerView residualRecycler, LinearLayout residualWithLineView, LottieAnimationView selectedIconCache, LottieAnimationView selectedIconEmptyFiles, LottieAnimationView selectedIconJunk, LottieAnimationView selectedIconResidual, LottieAnimationView selectedIconTemp, ShapeableImageView tempArrow, MaterialTextView tempFilesSizeTv, RecyclerView tempRecycler, RelativeLayout temporaryConstraintsMain, LinearLayout temporaryWithLineView, ConstraintLayout toolbarLayout, MaterialTextView tvBtnCleanJunk, MaterialTextView tvJunkSize, MaterialTextView tvJunkSizeUnit, MaterialTextView tvMessage, MaterialTextView tvScanPath) {
        this.root = root;
        this.animationView = animationView;
        this.backArrow = backArrow;
        this.btnCleanJunk = btnCleanJunk;
        this.cacheArrow = cacheArrow;
        this.cacheFilesSizeTv = cacheFilesSizeTv;
        this.cacheLayoutWithLineView = cacheLayoutWithLineView;
        this.cacheRecycler = cacheRecycler;
        this.circleSet = circleSet;
        this.collectJunkAnim = collectJunkAnim;
        this.emptyFilesArrow = emptyFilesArrow;
        this.emptyFilesFilesSizeTv = emptyFilesFilesSizeTv;
        this.emptyFilesLineView = emptyFilesLineView;
        this.emptyFilesRecycler = emptyFilesRecycler;
        this.junkArrow = junkArrow;
        this.junkFilesRecycler = junkFilesRecycler;
        this.junkFilesSizeTv = junkFilesSizeTv;
        this.junkView = junkView;
        this.junkWithLineView = junkWithLineView;
        this.lyCleaningDone = lyCleaningDone;
        this.lyJunkFiles = lyJunkFiles;
        this.mainDataLayout = mainDataLayout;
        this.percentage = percentage;
        this.progressBar = progressBar;
        this.residualFilesSizeTv = residualFilesSizeTv;
        this.residualRecycler = residualRecycler;
        this.residualWithLineView = residualWithLineView;
        this.selectedIconCache = selectedIconCache;
        this.selectedIconEmptyFiles = selectedIconEmptyFiles;
        this.selectedIconJunk = selectedIconJunk;
        this.selectedIconResidual = selectedIconResidual;
        this.selectedIconTemp = selectedIconTemp;
        this.tempArrow = tempArrow;
        this.tempFilesSizeTv = tempFilesSizeTv;
        this.tempRecycler = tempRecycler;
        this.temporaryConstraintsMain = temporaryConstraintsMain;
        this.temporaryWithLineView = temporaryWithLineView;
        this.toolbarLayout = toolbarLayout;
        this.tvBtnCleanJunk = tvBtnCleanJunk;
        this.tvJunkSize = tvJunkSize;
        this.tvJunkSizeUnit = tvJunkSizeUnit;
        this.tvMessage = tvMessage;
        this.tvScanPath = tvScanPath;
    }

    /**
     * Returns root rather than any inner layout, since ViewBinding callers take getRoot as the
     * whole screen.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
