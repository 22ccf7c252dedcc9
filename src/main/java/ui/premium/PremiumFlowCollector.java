/*
 * Implements two coroutine bodies for the premium screen in one SuspendLambda class, and kind
 * selects between them. Kind 0 receives each PurchasePriceModel and writes its price into the text
 * view held as the first element of the binding's plans header. Kind 1 receives a CoroutineScope
 * and launches two PremiumStateCollector coroutines in it, of kinds 0 and 1. create copies the
 * argument into value on a fresh instance of the same kind, and invoke runs that instance's body
 * at once.
 */
package ui.premium;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import binding.PremiumBinding;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.billing.purchase.PurchasePriceModel;

public final class PremiumFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument for one run, set by create: a PurchasePriceModel for kind 0 or a CoroutineScope
     * for kind 1.
     */
    public Object value;
    public final int kind;
    public final PremiumActivity activity;

    public PremiumFlowCollector(PremiumActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0: {
                PremiumFlowCollector collector = new PremiumFlowCollector(activity, completion, 0);
                collector.value = value;
                return collector;
            }
            default: {
                PremiumFlowCollector collector = new PremiumFlowCollector(activity, completion, 1);
                collector.value = value;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                PremiumFlowCollector collector = (PremiumFlowCollector) create((PurchasePriceModel) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend is called directly with Unit; neither body suspends, so the call
                // finishes the work before Unit is returned.
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                PremiumFlowCollector collector = (PremiumFlowCollector) create((CoroutineScope) p1, (Continuation) p2);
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
        PremiumActivity activity = this.activity;
        switch (kind) {
            case 0: {
                PurchasePriceModel pricingModel = (PurchasePriceModel) this.value;
                // Rethrows the failure if the coroutine was resumed with one, before the value is
                // used.
                ResultKt.throwOnFailure(result);
                int defaultIndex = PremiumActivity.DEFAULT_INDEX;
                ((MaterialTextView) ((PremiumBinding) activity.binding.getValue()).plans.first).setText(pricingModel.price);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.value;
                ResultKt.throwOnFailure(result);
                // Both launches start at once in the given scope with no extra context, so the two
                // collectors run as children of that scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumStateCollector(activity, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumStateCollector(activity, null, 1));
                return unit;
            }
        }
    }
}
