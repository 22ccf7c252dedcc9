/*
 * Runs one of two actions for the premium screen when the Function0 is invoked, and kind chooses
 * which. Kind 0 opens the privacy policy screen and returns Unit. Any other kind inflates the
 * premium layout and checks each required view in a fixed order: top-level views on the inflated
 * root, and plan views inside the lyPlans child. It then returns a PremiumBinding holding the
 * root, the completion button, the close button, the plan header binding and the privacy text. If
 * any lookup fails, it throws a NullPointerException naming the resource of the first view not
 * found.
 */
package ui.premium;

import app.media.HeaderBinding;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import binding.PremiumBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PremiumAction implements Function0 {
    /**
     * Selects the action in invoke: 0 opens the privacy policy screen, and any other value builds
     * the binding.
     */
    public final int kind;
    public final PremiumActivity activity;

    public PremiumAction(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PremiumActivity activity = this.activity;
        switch (kind) {
            // Starts PrivacyPolicyActivity with an explicit intent that uses the activity as
            // context; the only value returned is Unit.
            case 0: {
                int defaultIndex = PremiumActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return Unit.INSTANCE;
            }
            default: {
                int defaultIndex = PremiumActivity.DEFAULT_INDEX;
                // Inflates the premium layout and binds every required view, failing on the first missing one
                View root = activity.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
                // missingId is updated just before each root-level lookup, so when a lookup
                // returns null it already holds that view's ID for the error at the end. Example:
                // if btnPurchase and btnPurchaseComplete exist but close_click does not, missingId
                // is close_click when control leaves the block.
                int missingId = R.id.btnPurchase;
                // The labeled block lets a failed root-level lookup after the plan views jump
                // straight to the shared error below, skipping the plan-specific error.
                bind:
                {
                    // Several views, such as btnPurchase, lyFeatures and the title texts, are only
                    // checked for presence and are not kept in the binding.
                    if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.btnPurchase) != null) {
                        missingId = R.id.btnPurchaseComplete;
                        LinearLayout btnPurchaseComplete = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnPurchaseComplete);
                        if (btnPurchaseComplete != null) {
                            missingId = R.id.close_click;
                            ShapeableImageView closeClick = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.close_click);
                            if (closeClick != null) {
                                missingId = R.id.lyFeatures;
                                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.lyFeatures) != null) {
                                    missingId = R.id.lyPlans;
                                    View lyPlans = ViewBindings.findChildViewById(root, R.id.lyPlans);
                                    if (lyPlans != null) {
                                        // Plan views are searched inside lyPlans rather than the
                                        // root and are tracked in their own missingPlanId, so
                                        // their error message is built from lyPlans' resources.
                                        int missingPlanId = R.id.best_value;
                                        if ((ShapeableImageView) ViewBindings.findChildViewById(lyPlans, R.id.best_value) != null) {
                                            missingPlanId = R.id.purchaseStatusIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(lyPlans, R.id.purchaseStatusIcon) != null) {
                                                missingPlanId = R.id.tvLifeTimePrice;
                                                MaterialTextView tvLifeTimePrice = (MaterialTextView) ViewBindings.findChildViewById(lyPlans,
                                                        R.id.tvLifeTimePrice);
                                                if (tvLifeTimePrice != null) {
                                                    missingPlanId = R.id.tvLifetimeDesc;
                                                    if ((MaterialTextView) ViewBindings.findChildViewById(lyPlans, R.id.tvLifetimeDesc) != null) {
                                                        missingPlanId = R.id.tvYearlyPeriod;
                                                        if ((MaterialTextView) ViewBindings.findChildViewById(lyPlans, R.id.tvYearlyPeriod) != null) {
                                                            missingPlanId = R.id.tvYearlyTitle;
                                                            if ((MaterialTextView) ViewBindings.findChildViewById(lyPlans, R.id.tvYearlyTitle) != null) {
                                                                missingPlanId = R.id.yearly_heading_bg;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(lyPlans, R.id.yearly_heading_bg) != null) {
                                                                    // Every plan check has passed here; the plan
                                                                    // container and the lifetime price text are wrapped
                                                                    // in a HeaderBinding before the remaining root views
                                                                    // are checked.
                                                                    HeaderBinding plans = new HeaderBinding(17, (LinearLayout) lyPlans,
                                                                            tvLifeTimePrice);
                                                                    missingId = R.id.ly_privacy_terms;
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ly_privacy_terms) != null) {
                                                                        // The cast assumes the inflated root is a
                                                                        // ConstraintLayout; any other root type would throw
                                                                        // ClassCastException here.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                        missingId = R.id.overAllPremiumLayout;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.overAllPremiumLayout) != null) {
                                                                            missingId = R.id.premium_header;
                                                                            if ((ShapeableImageView) ViewBindings.findChildViewById(root, R.id.premium_header) != null) {
                                                                                missingId = R.id.tvPrivacy;
                                                                                MaterialTextView tvPrivacy = (MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                        R.id.tvPrivacy);
                                                                                if (tvPrivacy != null) {
                                                                                    missingId = R.id.tvSub;
                                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvSub) != null) {
                                                                                        missingId = R.id.tvSubtitle;
                                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvSubtitle) != null) {
                                                                                            missingId = R.id.tvTitle;
                                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvTitle) != null) {
                                                                                                missingId = R.id.view_bg;
                                                                                                if ((ShapeableImageView) ViewBindings.findChildViewById(root, R.id.view_bg) != null) {
                                                                                                    // Reached only when every lookup succeeded; this is
                                                                                                    // the one normal exit of the binding branch.
                                                                                                    return new PremiumBinding(rootLayout, btnPurchaseComplete,
                                                                                                            closeClick, plans, tvPrivacy);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when one of the root views from
                                                                    // ly_privacy_terms through view_bg is missing;
                                                                    // missingId already names it.
                                                                    break bind;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when a plan view is missing, because the plan
                                        // checks that succeed end in either the return or the
                                        // break above.
                                        String resourceName = lyPlans.getResources().getResourceName(missingPlanId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed root-level lookup, whether before or after the plan
                // views; getResourceName turns the ID into its full resource name for the message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
