package app.settings.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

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
 * Runs one of several settings-screen actions chosen by actionId when invoked. Ids 0 to 5 have
 * their own cases, and any other value falls through to the feedback sheet.
 */
public final class SettingsActionFactory implements Function0 {

    public final int actionId;
    public final SettingsActivity activity;

    /**
     * The activity is held for the lifetime of this object. Every case reads its layout inflater,
     * resources or launcher, so it must still be alive when invoke runs.
     */
    public SettingsActionFactory( SettingsActivity settingsActivity, int i) {
        this.actionId = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {

        final SettingsActivity this$0 = this.activity;
        // actionId selects which settings action runs
        final int i = this.actionId;
        switch (i) {
            case 0: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                // Inflates the settings layout with no parent and no attach, so the root view is
                // returned and becomes the binding's root.
                View inflate = this$0.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
                // missingId always holds the id currently being looked up. When a lookup returns
                // null, the nested chain exits and the exception below names exactly that id.
                int missingId = R.id.action_bar;
                View actionBar = ViewBindings.findChildViewById(inflate, R.id.action_bar);
                if (actionBar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(actionBar);
                    missingId = R.id.btnFeedback;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnFeedback);
                    if (materialCardView != null) {
                        missingId = R.id.btnLang;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnLang);
                        if (materialCardView2 != null) {
                            missingId = R.id.btnLanguage;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnLanguage);
                            if (constraintLayout != null) {
                                missingId = R.id.btnPolicy;
                                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnPolicy);
                                if (materialCardView3 != null) {
                                    missingId = R.id.btnRateus;
                                    MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnRateus);
                                    if (materialCardView4 != null) {
                                        missingId = R.id.btnShare;
                                        MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnShare);
                                        if (materialCardView5 != null) {
                                            missingId = R.id.btnUpgrade;
                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.btnUpgrade);
                                            if (materialTextView != null) {
                                                missingId = R.id.btnVersion;
                                                MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.btnVersion);
                                                if (materialCardView6 != null) {
                                                    missingId = R.id.cardUpgrade;
                                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardUpgrade);
                                                    if (cardView != null) {
                                                        missingId = R.id.folder_anim;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.folder_anim);
                                                        if (lottieAnimationView != null) {
                                                            missingId = R.id.icon_feedback;
                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_feedback);
                                                            if (shapeableImageView != null) {
                                                                missingId = R.id.icon_lang;
                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_lang);
                                                                if (imageView != null) {
                                                                    missingId = R.id.icon_policy;
                                                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_policy);
                                                                    if (shapeableImageView2 != null) {
                                                                        missingId = R.id.icon_rate;
                                                                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_rate);
                                                                        if (shapeableImageView3 != null) {
                                                                            missingId = R.id.icon_share;
                                                                            ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_share);
                                                                            if (shapeableImageView4 != null) {
                                                                                missingId = R.id.icon_version;
                                                                                ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.icon_version);
                                                                                if (shapeableImageView5 != null) {
                                                                                    missingId = R.id.ivLangIcon;
                                                                                    ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivLangIcon);
                                                                                    if (shapeableImageView6 != null) {
                                                                                        // The root is cast to ConstraintLayout here. If the
                                                                                        // root element of activity_settings changes type,
                                                                                        // this cast fails with a ClassCastException instead
                                                                                        // of the missing-view error.
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                        missingId = R.id.tvFeedback;
                                                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvFeedback);
                                                                                        if (materialTextView2 != null) {
                                                                                            missingId = R.id.tvLang;
                                                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvLang);
                                                                                            if (materialTextView3 != null) {
                                                                                                missingId = R.id.tvPolicy;
                                                                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvPolicy);
                                                                                                if (materialTextView4 != null) {
                                                                                                    missingId = R.id.tvShare;
                                                                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvShare);
                                                                                                    if (materialTextView5 != null) {
                                                                                                        missingId = R.id.tvUpgradeSubtitle;
                                                                                                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeSubtitle);
                                                                                                        if (materialTextView6 != null) {
                                                                                                            missingId = R.id.tvUpgradeTitle;
                                                                                                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeTitle);
                                                                                                            if (materialTextView7 != null) {
                                                                                                                missingId = R.id.tvVersion;
                                                                                                                MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                                                                                                                if (materialTextView8 != null) {
                                                                                                                    missingId = R.id.tvrate;
                                                                                                                    MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvrate);
                                                                                                                    if (materialTextView9 != null) {
                                                                                                                        missingId = R.id.txtVersion;
                                                                                                                        MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtVersion);
                                                                                                                        if (materialTextView10 != null) {
                                                                                                                            // Only twelve of the views found above go into the
                                                                                                                            // binding. The others are still looked up, so
                                                                                                                            // removing any of them from the layout throws even
                                                                                                                            // though nothing here uses it.
                                                                                                                            return new SettingsBinding(constraintLayout2, toolbarBinding, materialCardView, materialCardView2, materialCardView3, materialCardView4, materialCardView5, materialTextView, cardView, shapeableImageView6, materialTextView3, materialTextView8);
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
                // Reached only when some lookup returned null. getResourceName resolves missingId
                // into a readable "package:type/name" form for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                Intent intent = new Intent((Context) this$0, (Class<?>) LanguageActivity.class);
                // The isFromSetting extra lets LanguageActivity tell this entry point apart from
                // other launches. The result comes back through resultLauncher instead of a plain
                // startActivity.
                intent.putExtra("isFromSetting", true);
                this$0.resultLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                this$0.startActivity(new Intent(this$0, (Class<?>) PrivacyPolicyActivity.class));
                return Unit.INSTANCE;
            }
            case 3: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                // The whole share flow is wrapped so that any failure while building or starting
                // the chooser is reported to the user instead of crashing the settings screen.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    StringBuilder sb = new StringBuilder();
                    // The store link is built from this app's own package name, so it stays
                    // correct across package renames without editing this string.
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append(this$0.getPackageName());
                    intent2.putExtra("android.intent.extra.TEXT", "Check out this amazing app:\n" + sb.toString());
                    // Wrapping the intent in a chooser always shows the app picker, even if the
                    // user has set a default handler for text sends.
                    this$0.startActivity(Intent.createChooser(intent2, "Share App"));
                } catch (Exception unused) {
                    recovery.ScanResults.showToast(this$0, "Unable to Share App");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                this$0.startActivity(new Intent(this$0, (Class<?>) PremiumActivity.class));
                return Unit.INSTANCE;
            }
            case 5: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                // Builds the rate-us sheet. All six views must exist, but only the button and
                // rating bar are kept; the emoji and text views are checked only for presence.
                View inflate2 = this$0.getLayoutInflater().inflate(R.layout.dialog_rate_us, null, false);
                int missingId = R.id.btnRateus;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate2, R.id.btnRateus);
                if (appCompatButton != null) {
                    missingId = R.id.ivRatingEmoji;
                    if (((ImageView) ViewBindings.findChildViewById(inflate2, R.id.ivRatingEmoji)) != null) {
                        missingId = R.id.ratingBar;
                        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate2, R.id.ratingBar);
                        if (appCompatRatingBar != null) {
                            missingId = R.id.textView13;
                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.textView13)) != null) {
                                missingId = R.id.textView35;
                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.textView35)) != null) {
                                    missingId = R.id.tvBest;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tvBest)) != null) {
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate2;
                                        final RateUsBinding rateUsBinding = new RateUsBinding(constraintLayout3, appCompatButton, appCompatRatingBar);
                                        // Uses a dedicated bottom-sheet style for this dialog; the
                                        // feedback sheet below uses the default style.
                                        BottomSheetDialog rateDialog = new BottomSheetDialog(this$0, R.style.NoRoundBottomSheetDialog);
                                        rateDialog.setCancelable(true);
                                        rateDialog.setCanceledOnTouchOutside(true);
                                        rateDialog.setContentView(constraintLayout3);
                                        // The click callback gets the binding, the activity and
                                        // the dialog, so it can read the rating and close the
                                        // sheet itself.
                                        appCompatButton.setOnClickListener(new ClickDispatcher(3, appCompatButton, new DialogClickCallback(rateUsBinding, this$0, rateDialog, 0)));
                                        rateDialog.show();
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            default: {
                int flag = SettingsActivity.DEFAULT_FLAG;
                // Default case: any actionId other than 0 to 5 builds the feedback sheet.
                View inflate3 = this$0.getLayoutInflater().inflate(R.layout.dialog_feedback, null, false);
                int missingId = R.id.btnSubmit;
                MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.btnSubmit);
                if (materialTextView11 != null) {
                    missingId = R.id.cardEdit;
                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate3, R.id.cardEdit)) != null) {
                        missingId = R.id.chipGroupFeedback;
                        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate3, R.id.chipGroupFeedback);
                        if (chipGroup != null) {
                            missingId = R.id.etSuggestions;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate3, R.id.etSuggestions);
                            if (editText != null) {
                                // The feedback layout's root must be a NestedScrollView, and it is
                                // cast before the remaining lookups. If the root type changes,
                                // this cast fails first.
                                NestedScrollView nestedScrollView = (NestedScrollView) inflate3;
                                missingId = R.id.ivFeedback;
                                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivFeedback)) != null) {
                                    missingId = R.id.tvSubtitle;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvSubtitle)) != null) {
                                        missingId = R.id.tvTitle;
                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tvTitle)) != null) {
                                            // The binding takes root, submit button, chip group
                                            // and edit text, in that order.
                                            final FeedbackBinding feedbackBinding = new FeedbackBinding(nestedScrollView, materialTextView11, chipGroup, editText);
                                            BottomSheetDialog feedbackDialog = new BottomSheetDialog(this$0);
                                            feedbackDialog.setContentView(nestedScrollView);
                                            Window window = feedbackDialog.getWindow();
                                            if (window != null) {
                                                // Colour 0 is fully transparent, so only the sheet's
                                                // own content background shows.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            Window window2 = feedbackDialog.getWindow();
                                            if (window2 != null) {
                                                // Soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE.
                                                // The window shrinks when the keyboard opens, so the
                                                // suggestions field can stay visible above it.
                                                window2.setSoftInputMode(16);
                                            }
                                            feedbackDialog.setCancelable(true);
                                            feedbackDialog.setCanceledOnTouchOutside(true);
                                            // The chips are created in this list's order, so
                                            // reordering the strings reorders the chips on screen.
                                            List<String> reasons = (List<String>) CollectionsKt.listOf(new String[]{this$0.getString(R.string.app_crash), this$0.getString(R.string.data_not_recovered), this$0.getString(R.string.data_deleted), this$0.getString(R.string.bug), this$0.getString(R.string.data_not_shown), this$0.getString(R.string.feature_issue), this$0.getString(R.string.system_issue)});
                                            int index = 0;
                                            while (index < reasons.size()) {
                                                String str = reasons.get(index);
                                                // Each reason gets a fresh checkable Chip. Selection
                                                // is read later from the ChipGroup, not stored here.
                                                Chip chip = new Chip(this$0, null);
                                                chip.setText(str);
                                                chip.setCheckable(true);
                                                chip.setClickable(true);
                                                chip.setTextSize(14.0f);
                                                // Style 0 is Typeface.NORMAL, which keeps the
                                                // current family but drops any bold or italic.
                                                chip.setTypeface(chip.getTypeface(), 0);
                                                // These padding, corner and stroke values are plain
                                                // float pixels, not dp, so they look smaller on
                                                // denser screens.
                                                chip.setChipStartPadding(20.0f);
                                                chip.setChipEndPadding(20.0f);
                                                chip.setTextStartPadding(12.0f);
                                                chip.setTextEndPadding(12.0f);
                                                // Only the minimum height is converted from dp: unit
                                                // 1 is COMPLEX_UNIT_DIP. For example, 36dp becomes
                                                // 108px at density 3.0.
                                                chip.setMinHeight((int) TypedValue.applyDimension(1, 36.0f, chip.getResources().getDisplayMetrics()));
                                                chip.setChipCornerRadius(50.0f);
                                                chip.setChipBackgroundColorResource(R.color.feedback_chip_selector);
                                                chip.setChipStrokeWidth(1.0f);
                                                // The stroke colour is a single white state list, so
                                                // the chip border does not change when the chip is
                                                // checked.
                                                chip.setChipStrokeColor(ContextCompat.getColorStateList(chip.getContext(), R.color.white));
                                                chip.setTextColor(ContextCompat.getColorStateList(chip.getContext(), R.color.feedback_chip_text_selector));
                                                ((ChipGroup) feedbackBinding.chipGroup).addView(chip);
                                                index++;
                                            }
                                            ((EditText) feedbackBinding.suggestionInput).setFilters(new InputFilter[]{new InputFilter.LengthFilter(900)});
                                            ((EditText) feedbackBinding.suggestionInput).setVerticalScrollBarEnabled(true);
                                            ((EditText) feedbackBinding.suggestionInput).setScrollContainer(true);
                                            ((EditText) feedbackBinding.suggestionInput).setGravity(8388659);
                                            ((MaterialTextView) feedbackBinding.submitButton).setOnClickListener(new ActionClickListener(feedbackBinding, this$0, feedbackDialog, 0));
                                            // This conversion's result is discarded, so it has no
                                            // effect on the layout.
                                            TypedValue.applyDimension(1, 10.0f, this$0.getResources().getDisplayMetrics());
                                            // getBehavior() creates the behavior when the dialog
                                            // has not been initialised yet.
                                            // State 3 is BottomSheetBehavior.STATE_EXPANDED. The
                                            // sheet opens fully instead of peeking, so the chips
                                            // and input are visible right away.
                                            feedbackDialog.getBehavior().setState(3);
                                            feedbackDialog.show();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName3 = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        }
    }
}
