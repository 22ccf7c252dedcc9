/*
 * Fetches a purchase bundle for one SKU from a bound billing service, packaged as a Callable so it
 * can run on another thread. The constructor captures the holder, API version, SKU, type and extra
 * bundle. call() reads the current service reference from the holder under its lock, then passes
 * these values plus the app's package name to the service. call() returns either the service's
 * reply or a bundle built locally when the service is null or the call throws an Exception.
 */
package app.billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

/**
 * Requests the buy intent bundle from the billing service
 */
public final class BuyIntentCallable implements Callable {
    /**
     * Holds the connection to the billing service
     */
    public final BillingServiceHolder holder;
    /**
     * The billing API version
     */
    public final int apiVersion;
    /**
     * The sku to purchase
     */
    public final String sku;
    /**
     * Defines the SKU type
     */
    public final String type;
    /**
     * Extra parameters passed to the billing service
     */
    public final Bundle extraParams;

    public BuyIntentCallable(
            BillingServiceHolder holder, int apiVersion,
            String sku, String type,
            AdManager adManager, Bundle extraParams) {
        this.holder = holder;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        BillingServiceHolder holder = this.holder;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extraParams = this.extraParams;
        Bundle buyIntentBundle;
        try {
            zzap service;
            // Only the read of holder.service is guarded, so the lock is not held while the remote
            // call runs.
            synchronized (holder.lock) {
                service = holder.service;
            }
            // A null reference means no connected service, so a disconnected result is returned
            // without attempting the call.
            if (service == null) {
                buyIntentBundle = zzc.zzd(BillingDebugCodes.serviceDisconnected, zzjd.SERVICE_RESET_TO_NULL);
                return buyIntentBundle;
            }
            // The package name comes from holder.context, and the fifth argument is always null,
            // sitting between type and extraParams.
            buyIntentBundle = service.zzg(
                    apiVersion,
                    holder.context.getPackageName(),
                    sku,
                    type,
                    null,
                    extraParams
            );
        } catch (DeadObjectException deadException) {
            // This catch must precede the generic one, which would also match it; a dead binder
            // maps to serviceDisconnected, other failures to serviceError, both tagged
            // LAUNCH_BILLING_FLOW_EXCEPTION with ErrorMapper's text.
            buyIntentBundle = zzc.zze(BillingDebugCodes.serviceDisconnected, zzjd.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorMapper.describe(
                    deadException
            ));
        } catch (Exception exception) {
            buyIntentBundle = zzc.zze(BillingDebugCodes.serviceError, zzjd.LAUNCH_BILLING_FLOW_EXCEPTION, ErrorMapper.describe(
                    exception
            ));
        }
        return buyIntentBundle;
    }
}
