/*
 * Builds the settings screen: a toolbar with a back arrow, a language row, a premium row and
 * banner, six option rows and the app version text. Each option row's click goes through a
 * ClickDispatcher that carries its own SettingsActionFactory. onAdsReady asks the interstitial
 * manager to show the setting-back ad when its counter is reached, handing it a BackCallback. The
 * language row and the premium visibility are set in onCreate and set again in onResume.
 */
package com.ralravio.datarecovery.azt.presentation.setting;

import results.ResultCallback;
import insets.InsetsListener;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.scan.model.ViewModelFactory;

import app.settings.actions.SettingsActionFactory;
import app.settings.actions.SettingsClickListener;

import com.ralravio.datarecovery.azt.R;

import app.ui.binding.ToolbarBinding;
import app.ui.binding.SettingsBinding;

import ads.interstitial.InterstitialAdManager;
import ads.interstitial.AdPlacement;

import androidx.core.view.ViewCompat;

import config.AdConfig;

import app.base.BaseActivity;

import app.callback.BackCallback;

import recovery.ScanResults;

import app.language.LanguageRepository;

import views.ViewUtils;

import clicks.ClickDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * LazyKt.lazy without a mode uses synchronized initialization, and the binding is inflated on
     * the first getBinding call.
     */
    public final Lazy binding = LazyKt.lazy(new SettingsActionFactory(this, 0));
    public final Object languageRepository;
    public final ActivityResultLauncher resultLauncher;

    public SettingsActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 1);
        // It is typed as Object and cast back to Lazy in updateLanguage before each read.
        this.languageRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, viewModelFactory);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ResultCallback callback = new ResultCallback(this, 5);
        // Registration happens in the constructor because AndroidX throws IllegalStateException
        // when registerForActivityResult is called after the activity reaches STARTED.
        this.resultLauncher = (ActivityResultLauncher) this.registerForActivityResult(contract, callback);
    }

    /**
     * The toolbar back arrow takes the same path as the system back: the registered back callback
     * runs onAdsReady.
     */
    public final void onActionClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onAdsReady() {
        InterstitialAdManager manager = this.getInterstitialAdManager();
        AdPlacement type = AdPlacement.SETTING_INTER;
        AppCompatActivity host = getActivityContext();
        boolean enabled = AdConfig.settingBackInterEnabled;
        BackCallback callback = new BackCallback(this, 4);
        // The enabled flag is read from AdConfig at each call, so a change to the flag takes
        // effect on the next call.
        manager.showAdIfCounterReached(type, host, enabled, "setting_back_inter", callback);
    }

    public final SettingsBinding getBinding() {
        return (SettingsBinding) this.binding.getValue();
    }

    public final void updateLanguage() {
        SettingsBinding binding = this.getBinding();
        Object repository = this.languageRepository;
        // getSelectedLanguage returns a pair whose first item is the shown name and whose second
        // is an image resource id; it is called once for each, so the repository is queried twice.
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
                new InsetsListener(25)
        );
        ScanResults.setStatusBarStyle(
                this,
                ContextCompat.getColor(this, R.color.white),
                this.getBinding().root
        );
        SettingsBinding settingsBinding = this.getBinding();

            ToolbarBinding toolbar = settingsBinding.toolbar;
            toolbar.tvHeader.setText(getString(R.string.settings));
            ViewUtils.show(toolbar.ivBack);
            toolbar.ivBack.setOnClickListener(
                    new SettingsClickListener(this, 0));


        this.updateLanguage();
        // 8 is View.GONE and 0 is View.VISIBLE, so the premium row is removed once the app is
        // purchased.
        this.getBinding().premiumOption.setVisibility(this.getPreferences().isAppPurchased() ? 8 : 0);
        // Each row gets its own SettingsActionFactory index: 1 through 6 go to the second, third,
        // fifth, premium, fourth and first rows in that order, not in row order.
        settingsBinding.secondOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.secondOption,
                new SettingsActionFactory(this, 1)
        ));
        settingsBinding.thirdOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.thirdOption,
                new SettingsActionFactory(this, 2)
        ));
        settingsBinding.fifthOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.fifthOption,
                new SettingsActionFactory(this, 3)
        ));
        settingsBinding.premiumOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.premiumOption,
                new SettingsActionFactory(this, 4)
        ));
        settingsBinding.fourthOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.fourthOption,
                new SettingsActionFactory(this, 5)
        ));
        settingsBinding.firstOption.setOnClickListener(new ClickDispatcher(3,
                settingsBinding.firstOption,
                new SettingsActionFactory(this, 6)
        ));
        TextView versionView = settingsBinding.versionText;
        String versionName;
        try {

            // The lookup is for this app's own package; if it fails, the catch shows N/A instead.
            PackageInfo packageInfo = this.getActivityContext().getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            versionName = "N/A";
        }

        // String.valueOf turns a null versionName into the text "null" rather than throwing.
        versionView.setText(String.valueOf(versionName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Purchase state and language are read again on every resume, so the banner, the premium
        // row and the language row follow changes made while this activity was in the background.
        this.getBinding().premiumBanner.setVisibility((this.getPreferences().isAppPurchased()) ? 8 : 0);
        this.updateLanguage();
        this.getBinding().premiumOption.setVisibility(this.getPreferences().isAppPurchased() ? 8 : 0);
    }
}
