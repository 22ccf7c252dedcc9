/*
 * A coroutine body for the privacy policy screen whose kind selects the work. Kind 0 loads the
 * policy page into the activity's WebView, and any other value enables JavaScript and installs a
 * PolicyWebViewClient. create makes a new instance with the same activity and kind, bound to the
 * given continuation. invoke builds such an instance and runs its body at once. The body never
 * suspends, so each call finishes before it returns Unit.
 */
package app.privacypolicy;

import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import web.PolicyWebViewClient;

public final class PrivacyPolicyLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PrivacyPolicyLoader(PrivacyPolicyActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0 is copied as 0 and any other value becomes 1, which behaves the same; the value
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new PrivacyPolicyLoader(this.activity, completion, 0);
            default:
                return new PrivacyPolicyLoader(this.activity, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeHolder, Object continuation) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeHolder;
        Continuation completion = (Continuation) continuation;
        // Both branches do the same thing, running a fresh instance rather than this one, so each
        // call gets its own continuation.
        switch (kind) {
            case 0: {
                PrivacyPolicyLoader loader = (PrivacyPolicyLoader) this.create(scope, completion);
                Unit result = Unit.INSTANCE;
                loader.invokeSuspend(result);
                return result;
            }
            default: {
                PrivacyPolicyLoader loader = (PrivacyPolicyLoader) this.create(scope, completion);
                Unit result = Unit.INSTANCE;
                loader.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        PrivacyPolicyActivity policyActivity = this.activity;
        switch (kind) {
            case 0:
                // Rethrows if the value passed in carries a failure, before the WebView is
                // touched.
                ResultKt.throwOnFailure(value);
                policyActivity.getBinding().webView.loadUrl("https://policy.example/privacy");
                return result;
            default:
                ResultKt.throwOnFailure(value);
                policyActivity.getBinding().webView.getSettings().setJavaScriptEnabled(true);
                policyActivity.getBinding().webView.setWebViewClient(new PolicyWebViewClient(policyActivity, 1));
                return result;
        }
    }
}
