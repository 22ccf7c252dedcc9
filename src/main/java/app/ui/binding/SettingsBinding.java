/*
 * Holds the settings screen's views, renaming the layout-named constructor parameters to generic
 * field names. The five option cards are stored as firstOption through fifthOption purely by
 * constructor position, so what each field means depends only on which argument lands there.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_settings (built by SettingsActionFactory kind 0). The five option cards
 * are, in order, feedback, language, privacy policy, rate us and share.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final MaterialCardView firstOption;
    public final MaterialCardView secondOption;
    public final MaterialCardView thirdOption;
    public final MaterialCardView fourthOption;
    public final MaterialCardView fifthOption;
    /**
     * premiumOption is a text view, not a card, unlike the five option fields above it.
     */
    public final MaterialTextView premiumOption;
    public final CardView premiumBanner;
    public final ShapeableImageView languageIcon;
    public final MaterialTextView languageName;
    public final MaterialTextView versionText;

    /**
     * The mapping is btnFeedback to firstOption, btnLang to secondOption, btnPolicy to
     * thirdOption, btnRateus to fourthOption, btnShare to fifthOption, btnUpgrade to
     * premiumOption, cardUpgrade to premiumBanner, ivLangIcon to languageIcon, tvLang to
     * languageName and tvVersion to versionText.
     */
    public SettingsBinding(ConstraintLayout root, ToolbarBinding toolbar, MaterialCardView btnFeedback, MaterialCardView btnLang, MaterialCardView btnPolicy, MaterialCardView btnRateus, MaterialCardView btnShare, MaterialTextView btnUpgrade, CardView cardUpgrade, ShapeableImageView ivLangIcon, MaterialTextView tvLang, MaterialTextView tvVersion) {
        this.root = root;
        this.toolbar = toolbar;
        this.firstOption = btnFeedback;
        this.secondOption = btnLang;
        this.thirdOption = btnPolicy;
        this.fourthOption = btnRateus;
        this.fifthOption = btnShare;
        this.premiumOption = btnUpgrade;
        this.premiumBanner = cardUpgrade;
        this.languageIcon = ivLangIcon;
        this.languageName = tvLang;
        this.versionText = tvVersion;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
