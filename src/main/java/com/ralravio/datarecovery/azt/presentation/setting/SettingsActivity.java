package com.ralravio.datarecovery.azt.presentation.setting;

import app.media.ResultCallback;
import app.media.WindowInsetsHandler;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.d1_2;

import app.scan.model.ViewModelFactory;

import app.settings.actions.SettingsActionFactory;
import app.settings.actions.SettingsClickListener;

import com.google.android.gms.common.wrappers.Wrappers;
import com.ralravio.datarecovery.azt.R;

import e.h_2;

import app.ui.binding.ToolbarBinding;
import app.ui.binding.SettingsBinding;

import app.dispatch.i;

import ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.InterstitialPlacement;

import androidx.core.view.ViewCompat;

import app.ads.config.AdConfig;

import app.base.BaseActivity;

import app.callback.BackCallback;

import app.common.ScanResults;

import app.language.LanguageRepository;

import app.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import yf.a_2;
import yf.l_2;

/**
 * Settings screen showing language, pro options, the app version and the option rows.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final l_2 binding = a_2.d(new SettingsActionFactory(this, 0));
    public final Object viewModel;
    public final h_2 resultLauncher;

    public SettingsActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 1);
        // SYNCHRONIZED because updateLanguage reads the same lazy repository twice per call.
        this.viewModel = a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, viewModelFactory);
        d1_2 contract = new d1_2(3);
        ResultCallback callback = new ResultCallback(this, 5);
        // The launcher must be registered in the constructor, because the activity result API only
        // allows registration before the activity is started.
        this.resultLauncher = (h_2) this.q(contract, callback);
    }

    @Override
    public final void onAdsReady() {
        // Back navigation is routed through the "setting_back_inter" interstitial. BackCallback
        // runs after the ad, or at once when the placement is disabled.
        InterstitialAdManager manager = this.getConfig();
        InterstitialPlacement type = InterstitialPlacement.SETTING_INTER;
        i host = getActivityContext();
        boolean enabled = AdConfig.settingBackInterEnabled;
        BackCallback callback = new BackCallback(this, 4);
        manager.showAd(type, host, enabled, "setting_back_inter", callback);
    }

    public final SettingsBinding getBinding() {
        return (SettingsBinding) this.binding.getValue();
    }

    /**
     * Reads the selected language twice: first holds the display name, second holds the icon
     * resource id.
     */
    public final void updateLanguage() {
        SettingsBinding binding = this.getBinding();
        Object repository = this.viewModel;
        binding.languageName.setText((CharSequence) LanguageRepository.getSelectedLanguage((LanguageRepository) ((Lazy) repository).getValue()).getFirst());
        binding.languageIcon.setImageResource(((Number) LanguageRepository.getSelectedLanguage((LanguageRepository) ((Lazy) repository).getValue()).getSecond()).intValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(this.getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(
                this.getBinding().root,
                new WindowInsetsHandler(25)
        );
        ScanResults.setStatusBarColor(
                this,
                ContextCompat.getColor(this, R.color.white),
                this.getBinding().root
        );
        SettingsBinding settingsBinding = this.getBinding();

            ToolbarBinding toolbar = settingsBinding.toolbar;
            toolbar.title.setText(getString(R.string.settings));
            ViewUtils.applyFeedback(toolbar.backButton);
            toolbar.backButton.setOnClickListener(
                    new SettingsClickListener(this, 0));


        this.updateLanguage();
        // 8 hides the premium option for pro users and 0 shows it for others.
        this.getBinding().premiumOption.setVisibility(this.getPreferences().isPro() ? 8 : 0);
        k1_2.S(
                settingsBinding.secondOption,
                new SettingsActionFactory(this, 1)
        );
        k1_2.S(
                settingsBinding.thirdOption,
                new SettingsActionFactory(this, 2)
        );
        k1_2.S(
                settingsBinding.fifthOption,
                new SettingsActionFactory(this, 3)
        );
        k1_2.S(
                settingsBinding.premiumOption,
                new SettingsActionFactory(this, 4)
        );
        k1_2.S(
                settingsBinding.fourthOption,
                new SettingsActionFactory(this, 5)
        );
        k1_2.S(
                settingsBinding.firstOption,
                new SettingsActionFactory(this, 6)
        );
        TextView versionView = settingsBinding.versionText;
        String versionName;
        // If the package lookup fails, the version shows "N/A". String.valueOf also turns a null
        // versionName into the text "null".
        try {

            PackageInfo packageInfo = Wrappers.packageManager(this.getActivityContext()).getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            versionName = "N/A";
        }

        versionView.setText(String.valueOf(versionName));
    }

    /**
     * Recomputed on every resume so that a purchase or a language change made on another screen
     * shows up without recreating this activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.getBinding().premiumBanner.setVisibility((this.getPreferences().isPro()) ? 8 : 0);
        this.updateLanguage();
        this.getBinding().premiumOption.setVisibility(this.getPreferences().isPro() ? 8 : 0);
    }
}
