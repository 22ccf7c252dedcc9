package app.callbacks;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the consent form of a screen is done: if consent now allows ads, they are requested.
 */
public final class ActivityCallback implements Function0<Unit> {
    public final BaseActivity activity;
    public final int kind;

    public ActivityCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Asking again while consent still forbids ads would show the form again and again.
        if (activity.getAdsManager().consentInformation.canRequestAds()) {
            // Called each time the consent form finishes, so this may request ads more than once.
            activity.requestAds();
        }
        return Unit.INSTANCE;
    }
}
