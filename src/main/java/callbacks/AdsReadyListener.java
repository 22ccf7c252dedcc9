package callbacks;

import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when consent gathering has ended on the splash screen: loading starts (SplashActivity
 * guards against a second start).
 */
public final class AdsReadyListener implements Function0<Unit> {
    public final SplashActivity activity;
    public final int kind;

    public AdsReadyListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        activity.startLoading();
        return Unit.INSTANCE;
    }
}
