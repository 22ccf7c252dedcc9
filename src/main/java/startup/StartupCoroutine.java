package startup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body the splash launches on the IO dispatcher at every start. The start-up work it
 * stood for (ads and billing) is done by BaseActivity and the splash itself, so it returns at once.
 */
public final class StartupCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int value;
    public final int kind;

    /**
     * The continuation is not kept. Only value and kind are stored.
     */
    public StartupCoroutine(int value, Continuation<? super StartupCoroutine> continuation, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returning Unit at once completes the coroutine without suspending.
        return Unit.INSTANCE;
    }
}
