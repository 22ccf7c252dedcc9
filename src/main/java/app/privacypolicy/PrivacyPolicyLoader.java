package app.privacypolicy;

import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;

import continuations.Continuation;
import core.CoroutineUtils;
import core.Unit;
import functions.SuspendFunction2;
import lambdas.SuspendLambdaBase2;
import scope.CoroutineScopeHolder;
import web.PolicyWebViewClient;

/**
 * Two-argument suspend lambda for the privacy policy screen: kind 0 loads the policy page, other
 * kinds set up JavaScript and the web view client.
 */
public final class PrivacyPolicyLoader extends SuspendLambdaBase2 implements SuspendFunction2 {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PrivacyPolicyLoader(PrivacyPolicyActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
    }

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
        CoroutineScopeHolder scope = (CoroutineScopeHolder) scopeHolder;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0: {
                // Each call works on a fresh copy, so this instance is never run directly.
                PrivacyPolicyLoader loader = (PrivacyPolicyLoader) this.create(scope, completion);
                Unit result = Unit.INSTANCE;
                // invokeSuspend returns without suspending, so Unit is returned right away.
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
                // Rethrows if the resumed value carries a failure, before touching the view.
                CoroutineUtils.throwOnFailure(value);
                int NONE = PrivacyPolicyActivity.NONE;
                policyActivity.getBinding().webView.loadUrl("https://policy.example/privacy");
                return result;
            default:
                CoroutineUtils.throwOnFailure(value);
                int iNONE = PrivacyPolicyActivity.NONE;
                // JavaScript must be on before pages run, so this setup kind should run before the
                // load kind.
                policyActivity.getBinding().webView.getSettings().setJavaScriptEnabled(true);
                policyActivity.getBinding().webView.setWebViewClient(new PolicyWebViewClient(policyActivity, 1));
                return result;
        }
    }
}
