/*
 * Shows the languages from LanguageRepository through a MediaAdapter and keeps the current pick in
 * the static LanguageSelection.selectedLanguage. onCreate sets that pick from the stored code
 * before the list is built. saveLanguage reads it back, so the shared static field is the only
 * link between a row tap and the saved value. The isFromSetting extra then chooses between
 * returning a result and moving on to onboarding, and the screen always finishes afterwards.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.language;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import clicks.ClickDispatcher;
import com.ralravio.datarecovery.azt.presentation.startUp.onBoarding.OnBoardingActivity;

import app.base.BaseActivity;
import app.language.LanguageRepository;
import app.language.LanguageSelection;
import app.scan.model.ViewModelFactory;
import app.ui.adapter.MediaAdapter;
import app.ui.binding.ActivityLanguageBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Language picker. A tap ticks a row; Done saves the code as APP_LANGUAGE_KEY. On the first run it
 * then opens the onboarding; opened from Settings (extra isFromSetting) it returns RESULT_OK, and
 * every screen created after that shows the new language.
 */
public final class LanguageActivity extends BaseActivity {
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView.
     */
    public final Lazy binding = LazyKt.lazy(() -> ActivityLanguageBinding.inflate(getLayoutInflater()));
    public final Object repository;
    public MediaAdapter adapter;

    public LanguageActivity() {
        // Only wrapped here: the repository is built through ViewModelFactory the first time
        // getRepository runs. SYNCHRONIZED makes concurrent first calls share one instance.
        this.repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelFactory(this, 2));
    }

    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) this.binding.getValue();
    }

    public final LanguageRepository getRepository() {
        return (LanguageRepository) ((Lazy) this.repository).getValue();
    }

    public final boolean isFromSetting() {
        // A missing extra reads as false, so a plain launch takes the first-run path.
        return getIntent().getBooleanExtra("isFromSetting", false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // The list opens with the stored language ticked.
        LanguageSelection.selectedLanguage = getPreferences().preferences.getString("APP_LANGUAGE_KEY", "en");
        this.adapter = new MediaAdapter(getRepository());
        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().languageList.setAdapter(this.adapter);
        this.adapter.submitList((List) getRepository().getLanguages());
        getBinding().doneButton.setOnClickListener(new ClickDispatcher(3, getBinding().doneButton, (Function0<Unit>) () -> {
            saveLanguage();
            return Unit.INSTANCE;
        }));
    }

    public final void saveLanguage() {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a screen created right after already reads the new code.
        getPreferences().preferences.edit().putString("APP_LANGUAGE_KEY", LanguageSelection.selectedLanguage).apply();
        if (isFromSetting()) {
            setResult(RESULT_OK);
        } else {
            // finish below takes this screen off the back stack, so Back from onboarding does not
            // return to the picker.
            startActivity(new Intent(this, OnBoardingActivity.class));
        }
        finish();
    }

    @Override
    public final void onAdsReady() {
        // Back leaves without saving.
        finish();
    }
}
