/*
 * Checks that BuyIntentCallable answers with a SERVICE_DISCONNECTED response bundle in two cases:
 * when the billing holder has no service, and when the service throws DeadObjectException.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyIntentCallableTest {
    @Test
    public void withoutAServiceOrWithADeadOneTheAnswerIsDisconnected() {
        // The built BillingClient is cast to BillingServiceHolder, so the test can replace its
        // service field directly.
        BillingServiceHolder holder = (BillingServiceHolder) BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // No connection has been started, so the callable has no service to call and returns the
        // disconnected code and debug message.
        Bundle answer = (Bundle) new BuyIntentCallable(holder, 3, "pro", "inapp", null, null).call();
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, answer.getInt("RESPONSE_CODE"));
        assertEquals("Service connection is disconnected.", answer.getString("DEBUG_MESSAGE"));

        // Every call to this stub throws DeadObjectException; the callable maps that to the same
        // disconnected answer.
        holder.service = (apiVersion, packageName, sku, type, payload, extras) -> {
            throw new DeadObjectException();
        };
        answer = (Bundle) new BuyIntentCallable(holder, 3, "pro", "inapp", null, null).call();
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, answer.getInt("RESPONSE_CODE"));
    }
}
