package app.wrappers;

import app.billing.FlagBuilder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cb.Dependency;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

import f5.DependencyHolder;

import ib.ItemDateHeaderBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.imaging.DialogHelper;

import ads.interstitial.AdEventListener;

import ph.WorkerThreadFactory;

import r0.ViewControllerApi30;
import r0.ViewControllerLegacy;

import s0.ViewListener;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdActivity;

import u9.TaggedTask;

import xh.PremiumPromoFlags;

import y7.EventsDbHelper;

import app.billing.purchase.PurchaseManager;

/**
 * One class serves many callback interfaces; the meaning of target depends on which constructor
 * built it and on kind. Each interface method casts target to the type it expects, so calling a
 * method that does not match the construction throws ClassCastException.
 */
public final class TaggedListener implements xf.InstanceProvider, DataRewinder, AdCallback, AdEventListener, BaseAdListener, ViewListener, x4.ComponentFactory, t7.InterstitialCloseListener, BillingClientStateListener {

    public final Object target;
    public final int kind;

    public  TaggedListener(Object target,int kind){
        this.target=target;
        this.kind = kind;
    }

    /**
     * Kind 11 builds an asynchronous main-thread Handler; any other kind wraps a FlagBuilder
     * created with 7.
     */
    public TaggedListener(int kind){
        this.kind = kind;
        switch (this.kind){
            case 11:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    // From API 28 the async factory is public, so no reflection is needed.
                    handler = g0.HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        // Below API 28 the three-argument constructor is hidden, so it is looked
                        // up reflectively with async set to true.
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = ctor.newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InstantiationException e2) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2);
                        handler = new Handler(mainLooper);
                    } catch (NoSuchMethodException e3) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e4) {
                        Throwable cause = e4.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                break;
            default:
                this.target = new FlagBuilder(7);

        }
    }

    /**
     * Kind 2 holds a view controller chosen by API level, the API 30 variant from Android 11 on.
     */
    public TaggedListener(View view) {
        this.kind = 2;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new ViewControllerLegacy(view);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        ((NativeAdActivity)target).isLoading = false;
    }

    /**
     * Pages the pager one item back; target must be an ItemDateHeaderBinding.
     */
    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        ItemDateHeaderBinding binding = (ItemDateHeaderBinding) this.target;
        // On item 0 this gives -1; what the pager does with it is left to the pager.
        int item = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        // Only page back when user input is enabled on the pager
        if (viewPager.r) {
            viewPager.c(item, true);
        }
        return true;
    }

    /**
     * Clears the loading flag first so a new load can start even when the activity is going away.
     */
    @Override
    public void onFinish() {
        ((NativeAdActivity)target).isLoading = false;
        // The ad frame is only touched while the activity is alive and not being recreated.
        if (!((NativeAdActivity)target).getActivityContext().isFinishing() &&
                !((NativeAdActivity)target).getActivityContext().isDestroyed() &&
                !((NativeAdActivity)target).getActivityContext().isChangingConfigurations()) {

            try {
                if (((NativeAdActivity)target).adFrame != null) {
                    ((NativeAdActivity)target).adFrame.setVisibility(View.GONE);
                    ((NativeAdActivity)target).adFrame.removeAllViews();
                }
            } catch (Exception e) {
                // Silently handle any errors during cleanup
            }
        }
    }

    @Override
    public void onAdStateChanged() {
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        // Forwards load to the mediation listener only if one is attached; with none the event is
        // dropped.
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {

    }

    @Override
    public void onAdImpression(BaseAd baseAd) {

    }

    @Override
    public void onAdEnd(BaseAd baseAd) {

    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        // A click is reported as both clicked and opened, in that order.
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd vungleBanner, VungleError adError) {

        // The SDK error is converted and logged even when no listener is attached.
        AdError error = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, error);
        }
    }

    @Override
    public void onAdLoaded() {
        NativeAdActivity nativeAdActivity = ((NativeAdActivity)target);
        nativeAdActivity.isLoading = false;

        // A new ad is requested only when none is held and the activity is still usable.
        if (!nativeAdActivity.getActivityContext().isFinishing() &&
                !nativeAdActivity.getActivityContext().isDestroyed() &&
                !nativeAdActivity.getActivityContext().isChangingConfigurations()) {

            if (nativeAdActivity.nativeAd == null) {
                nativeAdActivity.refreshAd();
            }
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        AdError error = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onAdClosed() {
        Log.d(((CleanJunksActivity) target).tag, "finish interstitial closed, finishing activity");
        ((CleanJunksActivity) target).finish();
    }

    /**
     * Resets the buffer to position 0 so the same bytes can be read again; limit is left
     * unchanged.
     */
    @Override
    public Object rewindAndGet() {
        ((ByteBuffer) target).position(0);
        return target;
    }

    /**
     * Kind 0 returns the holder's dependency and fails if it is null; any other kind builds the
     * events database helper from the provided Context.
     */
    @Override
    public Object get() {
        switch (this.kind){
            case 0:
                Dependency dependency = (Dependency) ((DependencyHolder) target).dependency;
                PremiumPromoFlags.checkNotNull(dependency);
                return dependency;
            default:

                Context requiredContext = (Context) ((xf.InstanceProvider)target).get();
                Integer valueOf = Integer.valueOf(EventsDbHelper.SCHEMA_VERSION);
                return new EventsDbHelper(requiredContext, "com.google.android.datatransport.events", valueOf);
        }
    }

    /**
     * Adds value to the FlagBuilder only when condition is true; target must be a FlagBuilder.
     */
    public void addIf(int value, boolean condition) {
        FlagBuilder builder = (FlagBuilder) this.target;
        if (condition) {
            builder.add(value);
        }
    }

    public TaggedListener(WorkerThreadFactory factory) {
        this.kind = 3;
        // No core threads, no bound, and a hand-off queue: every task without an idle thread gets
        // a new thread, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    @Override
    public void onBillingServiceDisconnected() {
        ((PurchaseManager)target).connecting = false;
    }


    /**
     * Only response code 0 marks the connection as up and, when enabled in settings, queries
     * existing purchases.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        PurchaseManager purchaseManager = ((PurchaseManager)target);
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        int i = billingResult.getResponseCode();
        if (i == 0) {
            purchaseManager.connecting = true;
            if (purchaseManager.onInternetConnectivityChanged.isConnected()) {
                final BillingClient billingServiceHolder = purchaseManager.billingClient;
                if (billingServiceHolder != null) {
                    try {
                        // Cannot be reached because of the null check just above.
                        if (billingServiceHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        DialogHelper listener = new DialogHelper(purchaseManager, 14);
                        // The one-time purchases the user owns go to the listener.
                        billingServiceHolder.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);
                    } catch (Exception exception) {
                        // Failures while restoring purchases are ignored
                    }
                }
            }
        }
    }
}
