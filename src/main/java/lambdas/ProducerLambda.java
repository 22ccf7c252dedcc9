/*
 * Wraps a producer and forwards invoke to it. The zero passed to Lambda is the arity.
 */
package lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 4: the owner producer of a viewModels() delegate, { ownerProducer() }.
 */
public final class ProducerLambda extends Lambda implements Function0 {
    public final Object wrapped;
    public final int kind;

    public ProducerLambda(Object wrapped, int kind) {
        super(0);
        this.wrapped = wrapped;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // wrapped must be a Function0, or the cast throws; kind is never read.
        return ((Function0) this.wrapped).invoke();
    }
}
