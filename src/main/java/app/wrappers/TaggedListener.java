/*
 * One class implements several unrelated callback and supplier interfaces, and each instance wraps
 * a single target object. Each method casts target to the one type it needs: a NativeAdActivity,
 * VungleInterstitialAdapter, CleanJunksActivity, ByteBuffer, ViewPager2, Supplier or
 * PurchaseManager. An instance therefore only works for the methods that match what it was built
 * with; any other method throws ClassCastException. The extra constructors create the target
 * themselves: a main-thread Handler, a FlagSet builder, a keyboard controller or a thread pool.
 * get() is the only method that also branches on kind.
 */
package app.wrappers;

import androidx.media3.common.FlagSet;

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

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import kotlin.jvm.internal.Intrinsics;

import app.imaging.DialogHelper;

import ads.interstitial.AdEventListener;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdActivity;

import app.billing.purchase.PurchaseManager;

public final class TaggedListener implements Supplier, DataRewinder, AdCallback, AdEventListener, BaseAdListener, AccessibilityViewCommand, BillingClientStateListener {

    /**
     * The object every method casts and acts on. It is set once by a constructor and never
     * replaced.
     */
    public final Object target;
    /**
     * Read by get() and by the int constructor; the View and ThreadFactory constructors fix it at
     * 2 and 3.
     */
    public final int kind;

    public  TaggedListener(Object target,int kind){
        this.target=target;
        this.kind = kind;
    }

    /**
     * Kind 11 builds an asynchronous main-thread Handler; any other kind wraps a FlagSet builder.
     */
    public TaggedListener(int kind){
        this.kind = kind;
        switch (this.kind){
            case 11:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Handler.createAsync exists from API 28. Before that, the hidden Handler(Looper,
                // Callback, boolean) constructor is reached by reflection to get the same
                // asynchronous handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = ctor.newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException e) {
                        // If the constructor cannot be found or called, a warning is logged and a
                        // plain synchronous Handler on the main looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InstantiationException e2) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2);
                        handler = new Handler(mainLooper);
                    } catch (NoSuchMethodException e3) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e4) {
                        // An exception thrown inside the constructor is unwrapped:
                        // RuntimeException and Error are rethrown as they are, and a checked cause
                        // is wrapped in RuntimeException.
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
                // Every kind other than 11 gets an empty FlagSet builder, which addIf fills
                // afterwards.
                this.target = new FlagSet.Builder();

        }
    }

    public TaggedListener(View view) {
        // The keyboard-controller instance always carries kind 2.
        this.kind = 2;
        // The compat controller picks the API 30 variant itself from Android 11 on.
        this.target = new SoftwareKeyboardControllerCompat(view);
    }

    @Override
    public void cleanup() {
    }

    /**
     * cancel only clears the loading flag and leaves the ad frame alone, unlike onFinish.
     */
    @Override
    public void cancel() {
        ((NativeAdActivity)target).isLoading = false;
    }

    /**
     * Pages the pager one item back; target must be the ViewPager2.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 pager = (ViewPager2) view;
        // The target page comes from the view passed in, while the page change is applied to
        // target. At item 0 this is -1, which is passed on as is.
        int item = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) this.target;
        // Only page back when user input is enabled on the pager
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(item, true);
        }
        // Returns true even when input is disabled and nothing moved.
        return true;
    }

    @Override
    public void onFinish() {
        ((NativeAdActivity)target).isLoading = false;
        // The views are touched only while the activity is not finishing, destroyed or changing
        // configuration. Otherwise only isLoading is reset.
        if (!((NativeAdActivity)target).getActivityContext().isFinishing() &&
                !((NativeAdActivity)target).getActivityContext().isDestroyed() &&
                !((NativeAdActivity)target).getActivityContext().isChangingConfigurations()) {

            try {
                // The frame is hidden and emptied, so no stale ad view stays on screen.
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
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        // The callback is forwarded to the object returned by j only when that object is non-null;
        // otherwise the event is dropped.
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
        VungleInterstitialAdapter vungleInterstitialAdapter = ((VungleInterstitialAdapter)target);
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            // A click is reported as clicked and then opened, in that order.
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

        // The Vungle error is converted to an AdError once and logged before being forwarded.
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

        // refreshAd is called only for a live activity that has no native ad yet.
        if (!nativeAdActivity.getActivityContext().isFinishing() &&
                !nativeAdActivity.getActivityContext().isDestroyed() &&
                !nativeAdActivity.getActivityContext().isChangingConfigurations()) {

            if (nativeAdActivity.nativeAd == null) {
                nativeAdActivity.refreshAd();
            }
        }
    }

    /**
     * A play failure is only logged and not forwarded to the object returned by j.
     */
    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        AdError error = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onAdClosed() {
        // Closing the interstitial ends the CleanJunksActivity.
        Log.d(((CleanJunksActivity) target).TAG, "finish interstitial closed, finishing activity");
        ((CleanJunksActivity) target).finish();
    }

    /**
     * Position is reset to 0 so a buffer that was read before can be read again from the start.
     * The limit is unchanged, and the same buffer is returned, not a copy.
     */
    @Override
    public Object rewindAndGet() {
        ((ByteBuffer) target).position(0);
        return target;
    }

    @Override
    public Object get() {
        switch (this.kind){
            case 0:
                // The module's provided value, which may never be null.
                Object dependency = ((Supplier) target).get();
                // A null from the wrapped supplier throws NullPointerException with this message
                // instead of being returned.
                Objects.requireNonNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
                return dependency;
            default:

                // Every kind other than 0 treats the wrapped supplier as a Context source and
                // builds a SchemaManager for the "com.google.android.datatransport.events" store.
                Context requiredContext = (Context) ((Supplier)target).get();
                Integer schemaVersion = Integer.valueOf(EventStoreModule_SchemaVersionFactory.schemaVersion());
                return SchemaManager_Factory.newInstance(requiredContext, "com.google.android.datatransport.events", schemaVersion);
        }
    }

    /**
     * Adds value to the FlagSet builder only when condition is true; target must be one.
     */
    public void addIf(int value, boolean condition) {
        // Throws ClassCastException unless the instance was built by the int constructor with a
        // kind other than 11.
        FlagSet.Builder builder = (FlagSet.Builder) this.target;
        if (condition) {
            builder.add(value);
        }
    }

    public TaggedListener(ThreadFactory factory) {
        this.kind = 3;
        // No core threads and a SynchronousQueue mean each task is handed straight to an idle
        // thread or to a new one, with no upper bound. Threads idle for 60 seconds are ended.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    /**
     * Disconnection only clears the connecting flag.
     */
    @Override
    public void onBillingServiceDisconnected() {
        ((PurchaseManager)target).connecting = false;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        PurchaseManager purchaseManager = ((PurchaseManager)target);
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        int i = billingResult.getResponseCode();
        // Response code 0 is BillingResponseCode.OK; any other code leaves connecting unchanged
        // and queries nothing.
        if (i == 0) {
            purchaseManager.connecting = true;
            // Owned purchases are queried only while the connectivity check reports connected and
            // a billing client exists.
            if (purchaseManager.onInternetConnectivityChanged.isConnected()) {
                final BillingClient billingServiceHolder = purchaseManager.billingClient;
                if (billingServiceHolder != null) {
                    try {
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
