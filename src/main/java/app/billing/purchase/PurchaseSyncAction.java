/*
 * State-machine coroutine body. On its first run it sends whether kind equals 1 into the manager's
 * purchase channel and suspends if the channel cannot take the value yet. On the resume that
 * follows, it finishes with Unit.
 */
package app.billing.purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that publishes the purchase state on the manager's purchase events: kind 1 sends
 * true (a purchase is confirmed: the premium screen closes), kind 0 sends false (none).
 */
public final class PurchaseSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PurchaseManager manager;
    public final int kind;

    public PurchaseSyncAction(PurchaseManager manager, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance with label 0, so a finished state machine is never
        // resumed.
        return new PurchaseSyncAction(manager, completion, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseSyncAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the entry, label 1 is the resume after a suspended send, and any other label
        // means resume was called before invoke.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before send, so a resume after suspension lands in case 1
                // instead of sending a second time.
                this.label = 1;
                if (manager.purchaseChannel.send(Boolean.valueOf(kind == 1), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A send that failed, for example on a closed channel, arrives here as a failure
                // result and is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
