package consent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * Gathers the user's ad consent (UMP) and says whether ads may be requested.
 */
public final class ConsentManager {
    private static final String TAG = "ConsentManager";

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Updates the consent state, shows the consent form when one is required, then runs onDone,
     * whatever the outcome: the caller reads canRequestAds() afterwards.
     */
    public final void requestConsent(Activity activity, Function0 onDone) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // The form shows only when the consent state requires it. onDone runs from exactly one of
        // the two callbacks below.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        // A form error is only logged; canRequestAds() still decides whether ads
                        // may be requested.
                        Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage());
                    }
                    onDone.invoke();
                }),
                formError -> {
                    Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage());
                    onDone.invoke();
                });
    }

    /** Gathers consent before the first ads; onReady runs once ads may be asked for (or consent failed). */
    public final void loadAds(Activity activity, Function0 onReady) {
        // Gathers consent only; no ad is requested here.
        requestConsent(activity, onReady);
    }
}
