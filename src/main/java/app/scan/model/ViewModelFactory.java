package app.scan.model;

import androidx.lifecycle.ViewModelStore;

import com.ralravio.datarecovery.azt.core.di.RalraVioApplication;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;
import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity;

import ads.interstitial.AppOpenAdManager;
import app.mediapicker.PlayerViewModel;
import utils.PreferenceStore;
import utils.PreferencesComponent;
import app.language.LanguageRepository;
import app.quadavik.QuadaVikViewModel;
import storage.StorageViewModel;

import mg.s_2;

public final class ViewModelFactory implements lg.a_2 {

    public final int kind;

    public final Object target;

    /**
     * The kind chooses which object is built. The target must match that kind's cast, or a
     * ClassCastException is thrown.
     */
    public ViewModelFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 3, 5, 7 and default return view models scoped to the activity's ViewModelStore.
        // Kinds 1, 2, 4 and 6 look up LanguageRepository, PreferenceStore or AppOpenAdManager
        // instead.
        switch (this.kind) {
            case 0:
                c.k_2 activity = (ScanningActivity) this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                p1.b_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                wi.a_2 r = xh.l_2.r(activity);
                return t1.f_2.m0(s_2.a(ScanningViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, r, null);
            case 1:
                return xh.l_2.r((SettingsActivity) this.target).a(s_2.a(LanguageRepository.class), null, null);
            case 2:
                return xh.l_2.r((LanguageActivity) this.target).a(s_2.a(LanguageRepository.class), null, null);
            case 3:
                c.k_2 activity2 = (PhoneStorageActivity) this.target;
                ViewModelStore viewModelStore2 = activity2.getViewModelStore();
                p1.b_2 defaultViewModelCreationExtras2 = activity2.getDefaultViewModelCreationExtras();
                wi.a_2 r2 = xh.l_2.r(activity2);
                return t1.f_2.m0(s_2.a(StorageViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, r2, null);
            case 4:
                return ((ui.a_2) ((PreferencesComponent) this.target).a().d).d.a(s_2.a(PreferenceStore.class), null, null);
            case 5:
                c.k_2 activity3 = (MediaActivity) this.target;
                ViewModelStore viewModelStore3 = activity3.getViewModelStore();
                p1.b_2 defaultViewModelCreationExtras3 = activity3.getDefaultViewModelCreationExtras();
                wi.a_2 r3 = xh.l_2.r(activity3);
                return t1.f_2.m0(s_2.a(PlayerViewModel.class), viewModelStore3, defaultViewModelCreationExtras3, null, r3, null);
            case 6:
                return xh.l_2.r((RalraVioApplication) this.target).a(s_2.a(AppOpenAdManager.class), null, null);
            case 7:
                c.k_2 activity4 = (MediaPreviewActivity) this.target;
                ViewModelStore viewModelStore4 = activity4.getViewModelStore();
                p1.b_2 defaultViewModelCreationExtras4 = activity4.getDefaultViewModelCreationExtras();
                wi.a_2 r5 = xh.l_2.r(activity4);
                return t1.f_2.m0(s_2.a(PlayerViewModel.class), viewModelStore4, defaultViewModelCreationExtras4, null, r5, null);
            // Every kind above 7, not only 8, lands here and expects a QuadaVikActivity.
            default:
                c.k_2 activity5 = (QuadaVikActivity) this.target;
                ViewModelStore viewModelStore5 = activity5.getViewModelStore();
                p1.b_2 defaultViewModelCreationExtras5 = activity5.getDefaultViewModelCreationExtras();
                wi.a_2 r6 = xh.l_2.r(activity5);
                return t1.f_2.m0(s_2.a(QuadaVikViewModel.class), viewModelStore5, defaultViewModelCreationExtras5, null, r6, null);
        }
    }
}
