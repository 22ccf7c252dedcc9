/*
 * Implements a Kotlin no-argument function whose invoke() runs one settings-screen action on the
 * stored SettingsActivity, chosen by the integer given at construction. Branches 0, 5 and the
 * default inflate a layout and look up each required child by ID in a fixed order. Before each
 * lookup they record the ID being searched, so the first absent view is reported by resource name
 * in a NullPointerException. Branch 0 returns a SettingsBinding. The other branches start
 * activities, share a link or show bottom-sheet dialogs, and return Unit.INSTANCE. Any actionId
 * outside 0 to 5, negative values included, reaches the feedback dialog.
 */
package app.settings.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import clicks.ClickDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import app.ui.binding.SettingsBinding;
import app.ui.binding.ToolbarBinding;

import feedback.FeedbackBinding;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import binders.RateUsBinding;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

/**
 * Both fields are final and set only by the constructor, so one instance performs the same action
 * every time it is invoked; each action needs its own instance.
 */
public final class SettingsActionFactory implements Function0 {

    /**
     * 0 builds the settings binding, 1 opens the language screen, 2 the privacy policy, 3 shares
     * the app, 4 opens premium and 5 shows the rate-us sheet; every other value shows the feedback
     * sheet.
     */
    public final int actionId;
    /**
     * Host screen used as the Context for inflation, intents, string lookup and dialogs, and as
     * the owner of resultLauncher for action 1.
     */
    public final SettingsActivity activity;

    /**
     * No check is made on actionId, so an unexpected value is only acted on at invoke time, where
     * it selects the feedback dialog.
     */
    public SettingsActionFactory( SettingsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Returns Object to satisfy the raw Function0 interface: a SettingsBinding for action 0 and
     * Unit.INSTANCE for the other actions. It throws NullPointerException when an inflated layout
     * lacks a required view.
     */
    @Override
    public final Object invoke() {

        // Both fields are read once into locals, and every branch uses these copies.
        final SettingsActivity activity = this.activity;
        // actionId selects which settings action runs
        final int actionId = this.actionId;
        // Each case ends in a return or a throw, so no case falls through into the next one.
        switch (actionId) {
            case 0: {
                // Inflates the settings layout detached, with a null parent and attachToRoot
                // false. Its root is cast to ConstraintLayout further down, so the layout's top
                // element must be one.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
                // missingId is updated just before each lookup, so when a lookup returns null it
                // still holds the ID that was being searched. Starting it at the toolbar ID covers
                // the very first lookup.
                int missingId = R.id.action_bar;
                // findChildViewById returns null when the ID is absent from the inflated tree. The
                // toolbar is wrapped in its own binding before the remaining lookups run.
                View actionBar = ViewBindings.findChildViewById(inflate, R.id.action_bar);
                if (actionBar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(actionBar);
                    missingId = R.id.btnFeedback;
                    // Each cast assumes the view with that ID has the stated type. A view of
                    // another type throws ClassCastException instead of taking the missing-view
                    // path.
                    MaterialCardView btnFeedback = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnFeedback);
                    if (btnFeedback != null) {
                        missingId = R.id.btnLang;
                        MaterialCardView btnLang = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnLang);
                        if (btnLang != null) {
                            missingId = R.id.btnLanguage;
                            // This layout, the animation view and most icons and texts are only
                            // required to exist and are not passed to SettingsBinding. Removing
                            // any of them from the layout still makes this branch throw.
                            ConstraintLayout btnLanguage = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnLanguage);
                            if (btnLanguage != null) {
                                missingId = R.id.btnPolicy;
                                MaterialCardView btnPolicy = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnPolicy);
                                if (btnPolicy != null) {
                                    missingId = R.id.btnRateus;
                                    MaterialCardView btnRateus = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnRateus);
                                    if (btnRateus != null) {
                                        missingId = R.id.btnShare;
                                        MaterialCardView btnShare = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                                        if (btnShare != null) {
                                            missingId = R.id.btnUpgrade;
                                            // Unlike the card-based buttons, the upgrade button is
                                            // looked up as a MaterialTextView, so its element in
                                            // the layout must have that type.
                                            MaterialTextView btnUpgrade = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.btnUpgrade);
                                            if (btnUpgrade != null) {
                                                missingId = R.id.btnVersion;
                                                MaterialCardView btnVersion = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnVersion);
                                                if (btnVersion != null) {
                                                    missingId = R.id.cardUpgrade;
                                                    CardView cardUpgrade = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardUpgrade);
                                                    if (cardUpgrade != null) {
                                                        missingId = R.id.folder_anim;
                                                        LottieAnimationView folderAnim = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.folder_anim);
                                                        if (folderAnim != null) {
                                                            missingId = R.id.icon_feedback;
                                                            ShapeableImageView iconFeedback = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_feedback);
                                                            if (iconFeedback != null) {
                                                                missingId = R.id.icon_lang;
                                                                ImageView iconLang = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_lang);
                                                                if (iconLang != null) {
                                                                    missingId = R.id.icon_policy;
                                                                    ShapeableImageView iconPolicy = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_policy);
                                                                    if (iconPolicy != null) {
                                                                        missingId = R.id.icon_rate;
                                                                        ShapeableImageView iconRate = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_rate);
                                                                        if (iconRate != null) {
                                                                            missingId = R.id.icon_share;
                                                                            ShapeableImageView iconShare = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_share);
                                                                            if (iconShare != null) {
                                                                                missingId = R.id.icon_version;
                                                                                ShapeableImageView iconVersion = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_version);
                                                                                if (iconVersion != null) {
                                                                                    missingId = R.id.ivLangIcon;
                                                                                    ShapeableImageView ivLangIcon = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivLangIcon);
                                                                                    if (ivLangIcon != null) {
                                                                                        // Requires the layout's root to be a
                                                                                        // ConstraintLayout, otherwise a ClassCastException
                                                                                        // is thrown. The cast sits between two lookups, but
                                                                                        // the value is only used once all lookups pass.
                                                                                        ConstraintLayout settingsRoot = (ConstraintLayout) inflate;
                                                                                        missingId = R.id.tvFeedback;
                                                                                        MaterialTextView tvFeedback = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvFeedback);
                                                                                        if (tvFeedback != null) {
                                                                                            missingId = R.id.tvLang;
                                                                                            MaterialTextView tvLang = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvLang);
                                                                                            if (tvLang != null) {
                                                                                                missingId = R.id.tvPolicy;
                                                                                                MaterialTextView tvPolicy = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvPolicy);
                                                                                                if (tvPolicy != null) {
                                                                                                    missingId = R.id.tvShare;
                                                                                                    MaterialTextView tvShare = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvShare);
                                                                                                    if (tvShare != null) {
                                                                                                        missingId = R.id.tvUpgradeSubtitle;
                                                                                                        MaterialTextView tvUpgradeSubtitle = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeSubtitle);
                                                                                                        if (tvUpgradeSubtitle != null) {
                                                                                                            missingId = R.id.tvUpgradeTitle;
                                                                                                            MaterialTextView tvUpgradeTitle = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeTitle);
                                                                                                            if (tvUpgradeTitle != null) {
                                                                                                                missingId = R.id.tvVersion;
                                                                                                                MaterialTextView tvVersion = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                                                                                                                if (tvVersion != null) {
                                                                                                                    missingId = R.id.tvrate;
                                                                                                                    MaterialTextView tvrate = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvrate);
                                                                                                                    if (tvrate != null) {
                                                                                                                        missingId = R.id.txtVersion;
                                                                                                                        MaterialTextView txtVersion = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtVersion);
                                                                                                                        if (txtVersion != null) {
                                                                                                                            // The binding receives twelve arguments: root,
                                                                                                                            // toolbar binding, the six button views, the upgrade
                                                                                                                            // card, language icon, language text and version
                                                                                                                            // text.
                                                                                                                            return new SettingsBinding(settingsRoot, toolbarBinding, btnFeedback, btnLang, btnPolicy, btnRateus, btnShare, btnUpgrade, cardUpgrade, ivLangIcon, tvLang, tvVersion);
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
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns missingId into a
                // readable resource name for the message. For example, if btnShare is absent,
                // missingId was last set to R.id.btnShare, so the message names that ID.
                String resourceName = inflate.getResources().getResourceName(missingId);
                // A mismatched layout therefore fails here, when the binding is built, and never
                // yields a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Started through the activity's resultLauncher rather than startActivity, so
                // whatever callback that launcher was registered with receives the language
                // screen's result.
                Intent intent = new Intent((Context) activity, (Class<?>) LanguageActivity.class);
                // Adds the boolean extra isFromSetting = true. The receiving screen must read the
                // same key string for it to have any effect.
                intent.putExtra("isFromSetting", true);
                activity.resultLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                // A plain startActivity call, so no result comes back from the policy screen.
                activity.startActivity(new Intent(activity, (Class<?>) PrivacyPolicyActivity.class));
                return Unit.INSTANCE;
            }
            case 3: {
                // All of the share setup sits inside the try block. Any exception, such as
                // ActivityNotFoundException from startActivity, becomes a toast instead of a
                // crash.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    StringBuilder sb = new StringBuilder();
                    // The link is the store details URL with this app's package name appended. For
                    // a package name p it ends in ?id=p, and it follows a fixed lead-in line and a
                    // newline in the shared text.
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append(activity.getPackageName());
                    intent2.putExtra("android.intent.extra.TEXT", "Check out this amazing app:\n" + sb.toString());
                    // createChooser always shows the system picker, titled Share App, even if the
                    // user has set a default share target.
                    activity.startActivity(Intent.createChooser(intent2, "Share App"));
                } catch (Exception unused) {
                    // Shows a fixed short message through a helper, using the activity as context.
                    recovery.ScanResults.showToast(activity, "Unable to Share App");
                }
                // Returned on both the success path and the failure path.
                return Unit.INSTANCE;
            }
            case 4: {
                // Opens the premium screen without expecting a result.
                activity.startActivity(new Intent(activity, (Class<?>) PremiumActivity.class));
                return Unit.INSTANCE;
            }
            case 5: {
                // Uses the same lookup pattern as action 0, on the rate-us layout. The emoji image
                // and three text views are only checked for presence and then discarded. The
                // button and rating bar are kept for the binding.
                View inflate2 = activity.getLayoutInflater().inflate(R.layout.dialog_rate_us, null, false);
                int missingId = R.id.btnRateus;
                AppCompatButton rateButton = (AppCompatButton) ViewBindings.findChildViewById(inflate2, R.id.btnRateus);
                if (rateButton != null) {
                    missingId = R.id.ivRatingEmoji;
                    if (((ImageView) ViewBindings.findChildViewById(inflate2, R.id.ivRatingEmoji)) != null) {
                        missingId = R.id.ratingBar;
                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate2, R.id.ratingBar);
                        if (ratingBar != null) {
                            missingId = R.id.textView13;
                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.textView13)) != null) {
                                missingId = R.id.textView35;
                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.textView35)) != null) {
                                    missingId = R.id.tvBest;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tvBest)) != null) {
                                        // The root is cast only after every required child was
                                        // found, and it must be a ConstraintLayout.
                                        ConstraintLayout rateRoot = (ConstraintLayout) inflate2;
                                        final RateUsBinding rateUsBinding = new RateUsBinding(rateRoot, rateButton, ratingBar);
                                        // The sheet takes a custom style resource. Back press and
                                        // a touch outside both dismiss it.
                                        BottomSheetDialog rateDialog = new BottomSheetDialog(activity, R.style.NoRoundBottomSheetDialog);
                                        rateDialog.setCancelable(true);
                                        rateDialog.setCanceledOnTouchOutside(true);
                                        rateDialog.setContentView(rateRoot);
                                        // The callback is given the binding, the activity and this
                                        // dialog, so it has access to the rating bar and can act
                                        // on the open sheet. ClickDispatcher wraps it with kind 3
                                        // and the button.
                                        rateButton.setOnClickListener(new ClickDispatcher(3, rateButton, new DialogClickCallback(rateUsBinding, activity, rateDialog, 0)));
                                        // The listener is attached before show(), so the button
                                        // responds as soon as the sheet appears.
                                        rateDialog.show();
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as action 0: the message names the first absent view of the
                // rate-us layout.
                String resourceName2 = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            // Reached for actionId 6 and for every value not matched above, negative ones
            // included.
            default: {
                // The feedback layout is inflated detached, and its root is expected to be a
                // NestedScrollView.
                View inflate3 = activity.getLayoutInflater().inflate(R.layout.dialog_feedback, null, false);
                int missingId = R.id.btnSubmit;
                MaterialTextView btnSubmit = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.btnSubmit);
                if (btnSubmit != null) {
                    missingId = R.id.cardEdit;
                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate3, R.id.cardEdit)) != null) {
                        missingId = R.id.chipGroupFeedback;
                        ChipGroup chipGroupFeedback = (ChipGroup) ViewBindings.findChildViewById(inflate3, R.id.chipGroupFeedback);
                        if (chipGroupFeedback != null) {
                            missingId = R.id.etSuggestions;
                            EditText etSuggestions = (EditText) ViewBindings.findChildViewById(inflate3, R.id.etSuggestions);
                            if (etSuggestions != null) {
                                // The root cast comes before the last three presence checks, but
                                // the cast value is only used once they pass.
                                NestedScrollView nestedScrollView = (NestedScrollView) inflate3;
                                missingId = R.id.ivFeedback;
                                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivFeedback)) != null) {
                                    missingId = R.id.tvSubtitle;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvSubtitle)) != null) {
                                        missingId = R.id.tvTitle;
                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvTitle)) != null) {
                                            // The binding takes root, submit button, chip group
                                            // and edit text, in that order.
                                            final FeedbackBinding feedbackBinding = new FeedbackBinding(nestedScrollView, btnSubmit, chipGroupFeedback, etSuggestions);
                                            // Uses the default theme, unlike the rate-us sheet,
                                            // which passes its own style.
                                            BottomSheetDialog feedbackDialog = new BottomSheetDialog(activity);
                                            feedbackDialog.setContentView(nestedScrollView);
                                            Window window = feedbackDialog.getWindow();
                                            if (window != null) {
                                                // A transparent window background means only the
                                                // layout's own background is drawn behind the
                                                // content.
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            }
                                            Window window2 = feedbackDialog.getWindow();
                                            if (window2 != null) {
                                                // ADJUST_RESIZE shrinks the window when the keyboard
                                                // opens, keeping the suggestions field and submit
                                                // button above it instead of behind it.
                                                window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            }
                                            feedbackDialog.setCancelable(true);
                                            feedbackDialog.setCanceledOnTouchOutside(true);
                                            // Seven localized reason strings are read from
                                            // resources each time the sheet opens. Their order in
                                            // this list sets the chip order in the group.
                                            List<String> reasons = (List<String>) CollectionsKt.listOf(new String[]{activity.getString(R.string.app_crash), activity.getString(R.string.data_not_recovered), activity.getString(R.string.data_deleted), activity.getString(R.string.bug), activity.getString(R.string.data_not_shown), activity.getString(R.string.feature_issue), activity.getString(R.string.system_issue)});
                                            int index = 0;
                                            // Adds one chip per reason, so each opening of the
                                            // sheet fills a freshly inflated group with seven
                                            // chips in list order.
                                            while (index < reasons.size()) {
                                                String reason = reasons.get(index);
                                                // Each chip is built in code with a null attribute
                                                // set, so its look comes from the defaults plus the
                                                // calls that follow.
                                                Chip chip = new Chip(activity, null);
                                                chip.setText(reason);
                                                // Checkable chips keep a checked state that the
                                                // submit handler can later read from the group.
                                                chip.setCheckable(true);
                                                chip.setClickable(true);
                                                // setTextSize(float) takes scaled pixels, while the
                                                // padding, corner radius and stroke setters below
                                                // take raw pixels. As a result, only the text size
                                                // and the 36 dp minimum height scale with screen
                                                // density.
                                                chip.setTextSize(14.0f);
                                                chip.setTypeface(chip.getTypeface(), Typeface.NORMAL);
                                                chip.setChipStartPadding(20.0f);
                                                chip.setChipEndPadding(20.0f);
                                                chip.setTextStartPadding(12.0f);
                                                chip.setTextEndPadding(12.0f);
                                                // applyDimension converts 36 dp to pixels for the
                                                // current screen; at density 2.0 that gives 72 px.
                                                // The float result is truncated to an int.
                                                chip.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, chip.getResources().getDisplayMetrics()));
                                                chip.setChipCornerRadius(50.0f);
                                                // Background, stroke and text colours are given as
                                                // colour state lists, which can differ between
                                                // checked and unchecked chips.
                                                chip.setChipBackgroundColorResource(R.color.feedback_chip_selector);
                                                chip.setChipStrokeWidth(1.0f);
                                                chip.setChipStrokeColor(ContextCompat.getColorStateList(chip.getContext(), R.color.white));
                                                chip.setTextColor(ContextCompat.getColorStateList(chip.getContext(), R.color.feedback_chip_text_selector));
                                                ((ChipGroup) feedbackBinding.chipGroup).addView(chip);
                                                index++;
                                            }
                                            ((EditText) feedbackBinding.suggestionInput).setFilters(new InputFilter[]{new InputFilter.LengthFilter(900)});
                                            ((EditText) feedbackBinding.suggestionInput).setVerticalScrollBarEnabled(true);
                                            ((EditText) feedbackBinding.suggestionInput).setScrollContainer(true);
                                            ((EditText) feedbackBinding.suggestionInput).setGravity(Gravity.TOP | Gravity.START);
                                            ((MaterialTextView) feedbackBinding.submitButton).setOnClickListener(new ActionClickListener(feedbackBinding, activity, feedbackDialog, 0));
                                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, activity.getResources().getDisplayMetrics());
                                            // getBehavior() creates the behavior when the dialog
                                            // has not been initialised yet.
                                            // State 3 is BottomSheetBehavior.STATE_EXPANDED. The
                                            // sheet opens fully instead of peeking, so the chips
                                            // and input are visible right away.
                                            feedbackDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                            feedbackDialog.show();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the other branches, naming the first absent view of the
                // feedback layout.
                String resourceName3 = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        }
    }
}
