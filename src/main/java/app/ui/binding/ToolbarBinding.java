package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the shared toolbar. Only some of its views are kept as fields.
 */
public final class ToolbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialTextView btnApply;

    public final ShapeableImageView ivBack;

    public final ShapeableImageView ivFilter;

    public final ShapeableImageView ivPro;

    public final ShapeableImageView ivSetting;

    public final ShapeableImageView ivShare;

    public final MaterialTextView mainHeader;

    public final ConstraintLayout toolbarLayout;

    public final TabLayout tabLayout;

    public final MaterialTextView tvHeader;

    /**
     * rootView and toolbarLayout are separate parameters, but bind passes the same root layout for
     * both.
     */
    public ToolbarBinding(ConstraintLayout rootView, MaterialTextView btnApply, ShapeableImageView ivBack, ShapeableImageView ivFilter, ShapeableImageView ivPro, ShapeableImageView ivSetting, ShapeableImageView ivShare, MaterialTextView mainHeader, ConstraintLayout toolbarLayout, TabLayout tabLayout, MaterialTextView tvHeader) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivPro = ivPro;
        this.ivSetting = ivSetting;
        this.ivShare = ivShare;
        this.mainHeader = mainHeader;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.tvHeader = tvHeader;
    }

    // Every view of the layout must be present, even those not kept as fields.
    public static ToolbarBinding bind(View view) {
        // i is updated before each lookup, so after a failure it names the first view that was not
        // found. The lookups run in a fixed order, and that order decides which id is reported.
        int i = R.id.actionText;
        // This view is only checked for presence and is not kept. The same holds for every other
        // lookup whose result is not stored.
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.actionText) != null) {
            i = R.id.addButton;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.addButton) != null) {
                i = R.id.btnApply;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnApply);
                if (materialTextView != null) {
                    i = R.id.ivBack;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (shapeableImageView != null) {
                        i = R.id.ivDelete;
                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivDelete) != null) {
                            i = R.id.ivFilter;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivFilter);
                            if (shapeableImageView2 != null) {
                                i = R.id.ivHomeComplete;
                                if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivHomeComplete) != null) {
                                    i = R.id.ivImageEditDone;
                                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivImageEditDone) != null) {
                                        i = R.id.ivMenu;
                                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivMenu) != null) {
                                            i = R.id.ivPro;
                                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPro);
                                            if (shapeableImageView3 != null) {
                                                i = R.id.ivSetting;
                                                ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivSetting);
                                                if (shapeableImageView4 != null) {
                                                    i = R.id.iv_share;
                                                    ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                                                    if (shapeableImageView5 != null) {
                                                        i = R.id.mainHeader;
                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.mainHeader);
                                                        if (materialTextView2 != null) {
                                                            // The view passed in is itself cast as the root. A
                                                            // root that is not a ConstraintLayout throws
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            i = R.id.progressLoading;
                                                            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoading) != null) {
                                                                i = R.id.redoButton;
                                                                if ((ImageButton) ViewBindings.findChildViewById(view, R.id.redoButton) != null) {
                                                                    i = R.id.selectAll;
                                                                    if ((AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.selectAll) != null) {
                                                                        i = R.id.selectAllDelete;
                                                                        if ((AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.selectAllDelete) != null) {
                                                                            i = R.id.selectedCounter1;
                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.selectedCounter1) != null) {
                                                                                i = R.id.selectionLayout;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.selectionLayout) != null) {
                                                                                    i = R.id.tab_layout;
                                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                                                                    if (tabLayout != null) {
                                                                                        i = R.id.threeDots;
                                                                                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.threeDots) != null) {
                                                                                            i = R.id.toolbarLinear;
                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbarLinear) != null) {
                                                                                                i = R.id.tvHeader;
                                                                                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                                                                                                if (materialTextView3 != null) {
                                                                                                    i = R.id.undoButton;
                                                                                                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.undoButton) != null) {
                                                                                                        // The same root layout fills both rootView and
                                                                                                        // toolbarLayout, so the two fields always refer to
                                                                                                        // one view.
                                                                                                        return new ToolbarBinding(constraintLayout, materialTextView, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, shapeableImageView5, materialTextView2, constraintLayout, tabLayout, materialTextView3);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the failing id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
