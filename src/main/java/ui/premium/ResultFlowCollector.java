/*
 * Implements two coroutine bodies that react to a Boolean signal, with kind choosing the body and
 * host as the receiving activity. Kind 0 expects a PremiumActivity and calls its onAdsReady when
 * the value is true. Kind 1 expects a CleanJunksActivity and, when the value is true, either marks
 * the result as pending while the app is paused or asks the interstitial ad manager to show the
 * clean-junk ad. create stores the Boolean in flag on a new instance, and invoke runs it straight
 * away.
 */
package ui.premium;

import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import ads.interstitial.AdPlacement;
import ads.interstitial.InterstitialAdManager;

import app.imaging.DialogHelper;

import app.base.BaseActivity;

import config.AdConfig;

import kotlin.coroutines.Continuation;

public final class ResultFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The Boolean received for one run, copied in by create; a null value would fail on unboxing
     * with a NullPointerException.
     */
    public boolean flag;

    public final int kind;

    public final BaseActivity host;

    public ResultFlowCollector(BaseActivity param1, Continuation param2, int param3
    ) {
        super(2, param2);
        this.kind = param3;

        this.host = param1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                // The cast ties each kind to its host type; a host of the other type throws
                // ClassCastException here.
                ResultFlowCollector collector = new ResultFlowCollector((PremiumActivity) this.host, completion, 0);
                collector.flag = (Boolean) value;
                return collector;
            }
            default: {
                ResultFlowCollector collector = new ResultFlowCollector((CleanJunksActivity) this.host, completion, 1);
                collector.flag = (Boolean) value;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Boolean value = (Boolean) p1;
        Continuation completion = (Continuation) p2;
        switch (kind) {
            case 0: {
                ResultFlowCollector collector = (ResultFlowCollector) this.create(value, completion);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResultFlowCollector collector = (ResultFlowCollector) this.create(value, completion);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseActivity host = this.host;
        switch (kind) {
            case 0: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(result);
                // For kind 0, a false value does nothing.
                if (flag) {
                    ((PremiumActivity) host).onAdsReady();
                }
                return unit;
            }
            default: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(result);
                CleanJunksActivity activity = (CleanJunksActivity) host;
                String tag = activity.TAG;
                Log.d(tag, "moveToNextScreen collected | value=" + flag + " | isCleanDialogOpen=false");
                if (flag) {
                    Log.d(tag, "onCreate() \u2192 moveToResult triggered");
                    Log.d(tag, "moveToResult() called | isAppInPause=" + AdConfig.isAppInPause);
                    // While AdConfig reports the app as paused, no ad is shown; resultResume is
                    // set to true instead.
                    if (AdConfig.isAppInPause) {
                        Log.d(tag, "moveToResult() \u2192 app in pause, deferring result");
                        activity.resultResume = true;
                    } else {
                        InterstitialAdManager adManager = activity.getInterstitialAdManager();
                        AppCompatActivity activityContext = activity.getActivityContext();
                        boolean interEnabled = AdConfig.isInterEnabled;
                        // The ad request passes the placement, the activity context and the global
                        // interstitial switch, with a DialogHelper bound to this activity as the
                        // callback.
                        DialogHelper callback = new DialogHelper(activity, 8);
                        adManager.showAdIfEligible(AdPlacement.CLEAN_JUNK_INTER, activityContext, interEnabled, callback);
                    }
                }
                return unit;
            }
        }
    }
}
