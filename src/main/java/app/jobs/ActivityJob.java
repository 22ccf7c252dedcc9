/*
 * Coroutine body that calls MobileAds.initialize each time it is invoked and returns Unit at once
 * without suspending. The continuation passed to the constructor is not stored.
 */
package app.jobs;

import app.base.AdsInitListener;
import app.base.BaseActivity;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run for an activity: starts the Mobile Ads SDK once consent allows ads.
 */
public final class ActivityJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseActivity activity;
    public final int kind;

    public ActivityJob(BaseActivity activity, Continuation<? super ActivityJob> continuation, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The activity serves as the Context, and the AdsInitListener receives the SDK's
        // completion callback.
        MobileAds.initialize(activity, new AdsInitListener());
        return Unit.INSTANCE;
    }
}
