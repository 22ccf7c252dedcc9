/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value is passed
 * straight to the wrapped function, and equality and hashing follow that function, so two wrappers
 * around the same function compare equal.
 */
package app.storage;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    // Marks the call site; every mode behaves the same.
    public final int mode;
    public final Function1 delegate;

    public FunctionObserver(Function1 delegate, int mode) {
        super();
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final void onChanged(Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Any observer that exposes a function delegate matches when the delegates are equal; mode
        // is not compared or hashed.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            equal = this.delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
