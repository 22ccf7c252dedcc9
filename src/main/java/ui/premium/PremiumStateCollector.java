/*
 * The premium screen's coroutine body, written as a state machine. It takes the purchase manager
 * from the activity's lazy first service and collects one of its flows with collectLatest. Kind 0
 * collects purchaseStateFlow into a PremiumFlowCollector; any other kind collects purchaseEvents
 * into a ResultFlowCollector. The label field records where to resume: 0 before collecting starts,
 * 1 after a suspended collection resumes.
 */
package ui.premium;

import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import app.billing.purchase.PurchaseManager;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body of the premium screen: kind 0 shows each price the purchase manager publishes,
 * kind 1 closes the screen when a purchase is confirmed.
 */
public final class PremiumStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PremiumActivity activity;
    public final int kind;

    public PremiumStateCollector(PremiumActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Builds a fresh instance with the same activity and kind, so each launch has its own label
     * starting at 0.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumStateCollector(activity, completion, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Entry point: creates a new instance and runs it from label 0 with Unit as the result.
        return ((PremiumStateCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PurchaseManager purchaseManager = (PurchaseManager) ((Lazy) activity.firstService).getValue();
                // The label is set before collecting, so that a resume after suspension lands in
                // case 1.
                this.label = 1;
                Object collected = kind == 0
                        ? FlowKt.collectLatest(purchaseManager.purchaseStateFlow, new PremiumFlowCollector(activity, null, 0), this)
                        : FlowKt.collectLatest(purchaseManager.purchaseEvents, new ResultFlowCollector(activity, null, 0), this);
                // If the collection suspended, the suspended marker is returned to the caller; the
                // coroutine later resumes through case 1.
                if (collected == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the body was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
