package app.premium;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Upsell dialog helper: buyPremium opens the premium screen (set by the caller).
 */
public final class DialogHelper {
    public final Context host;
    /**
     * Null until the caller sets it.
     */
    public Function0 buyPremium;

    public DialogHelper(Context host) {
        this.host = host;
    }
}
