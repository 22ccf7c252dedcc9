/*
 * Binds a toolbar layout that other screens' bindings hold as a nested part. bind walks a fixed
 * list of 24 child ids and requires every one to exist. It keeps nine of the found views plus the
 * root as fields and discards the rest. The first missing id ends the walk with a
 * NullPointerException that names it. The constructor itself does no checking, so only objects
 * built by bind carry the all-present guarantee.
 */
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

public final class ToolbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialTextView btnApply;

    public final ShapeableImageView ivBack;

    public final ShapeableImageView ivFilter;

    public final ShapeableImageView ivPro;

    public final ShapeableImageView ivSetting;

    public final ShapeableImageView ivShare;

    public final MaterialTextView mainHeader;

    /**
     * When built by bind, this is the very same object as rootView, because bind passes the root
     * for both parameters; it is not a separate inner layout.
     */
    public final ConstraintLayout toolbarLayout;

    public final TabLayout tabLayout;

    public final MaterialTextView tvHeader;

    /**
     * Five ShapeableImageView and three MaterialTextView parameters are all stored unchecked. A
     * direct call can put views in the wrong fields or leave nulls that bind would have rejected.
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
        // missingId is updated before each lookup, so after a failure it names the first view that was not
        // found. The lookups run in a fixed order, and that order decides which id is reported.
        int missingId = R.id.actionText;
        // findChildViewById searches only the children of view, so if view is not a ViewGroup
        // every lookup returns null and the failure names actionText. This result is only tested,
        // not kept.
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.actionText) != null) {
            missingId = R.id.addButton;
            // addButton is required but not kept, like actionText. Its cast still runs, so a view
            // with this id but of another class fails with ClassCastException instead of the
            // message below.
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.addButton) != null) {
                missingId = R.id.btnApply;
                // First view that is kept; the local is used at the final constructor call.
                MaterialTextView btnApply = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnApply);
                if (btnApply != null) {
                    missingId = R.id.ivBack;
                    ShapeableImageView ivBack = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivDelete;
                        // ivDelete, ivHomeComplete, ivImageEditDone and ivMenu are only checked
                        // for presence. Removing one from the layout breaks every screen that
                        // binds this toolbar.
                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivDelete) != null) {
                            missingId = R.id.ivFilter;
                            ShapeableImageView ivFilter = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivFilter);
                            if (ivFilter != null) {
                                missingId = R.id.ivHomeComplete;
                                if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivHomeComplete) != null) {
                                    missingId = R.id.ivImageEditDone;
                                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivImageEditDone) != null) {
                                        missingId = R.id.ivMenu;
                                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivMenu) != null) {
                                            missingId = R.id.ivPro;
                                            ShapeableImageView ivPro = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPro);
                                            if (ivPro != null) {
                                                missingId = R.id.ivSetting;
                                                ShapeableImageView ivSetting = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivSetting);
                                                if (ivSetting != null) {
                                                    missingId = R.id.iv_share;
                                                    // The resource id is iv_share while the field is
                                                    // ivShare, so renaming the id in the layout means
                                                    // editing this line and the missingId before it.
                                                    ShapeableImageView ivShare = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                                                    if (ivShare != null) {
                                                        missingId = R.id.mainHeader;
                                                        MaterialTextView mainHeader = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.mainHeader);
                                                        if (mainHeader != null) {
                                                            // The cast happens only after thirteen lookups have
                                                            // passed, so a root of another ViewGroup class fails
                                                            // here with ClassCastException rather than earlier.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            missingId = R.id.progressLoading;
                                                            // From here, progressLoading, redoButton, selectAll,
                                                            // selectAllDelete, selectedCounter1,
                                                            // selectionLayout, threeDots, toolbarLinear and
                                                            // undoButton are tested and dropped. tab_layout and
                                                            // tvHeader are kept in between.
                                                            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoading) != null) {
                                                                missingId = R.id.redoButton;
                                                                if ((ImageButton) ViewBindings.findChildViewById(view, R.id.redoButton) != null) {
                                                                    missingId = R.id.selectAll;
                                                                    if ((AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.selectAll) != null) {
                                                                        missingId = R.id.selectAllDelete;
                                                                        if ((AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.selectAllDelete) != null) {
                                                                            missingId = R.id.selectedCounter1;
                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.selectedCounter1) != null) {
                                                                                missingId = R.id.selectionLayout;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.selectionLayout) != null) {
                                                                                    missingId = R.id.tab_layout;
                                                                                    // Resource id tab_layout maps to field tabLayout.
                                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                                                                    if (tabLayout != null) {
                                                                                        missingId = R.id.threeDots;
                                                                                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.threeDots) != null) {
                                                                                            missingId = R.id.toolbarLinear;
                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbarLinear) != null) {
                                                                                                missingId = R.id.tvHeader;
                                                                                                // tvHeader is the last kept view; one more required
                                                                                                // check follows it.
                                                                                                MaterialTextView tvHeader = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                                                                                                if (tvHeader != null) {
                                                                                                    missingId = R.id.undoButton;
                                                                                                    // undoButton is the last check, so a layout missing
                                                                                                    // only this view still fails after all 23 earlier
                                                                                                    // lookups succeeded.
                                                                                                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.undoButton) != null) {
                                                                                                        // root fills both the rootView and toolbarLayout
                                                                                                        // parameters; the other arguments are the nine views
                                                                                                        // kept from the lookups.
                                                                                                        return new ToolbarBinding(root, btnApply, ivBack, ivFilter, ivPro, ivSetting, ivShare, mainHeader, root, tabLayout, tvHeader);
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
        // Reached from any failed level. getResourceName gives the package:type/entry form, so a
        // missing ivPro reports a name ending in id/ivPro. If view is null, as when a caller
        // passes a failed findViewById result, view.getResources() throws a NullPointerException
        // here without this message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns rootView, which after bind is also toolbarLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
