package app.callbacks;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the consent form of a screen is done: ads are requested again, now that consent may
 * allow them.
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
        activity.requestAds();
        return Unit.INSTANCE;
    }
}
