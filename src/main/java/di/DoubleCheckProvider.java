/*
 * Wraps a provider so its delegate runs at most once per wrapper, and later get calls return the
 * cached result, using double-checked locking on volatile fields. of returns an existing wrapper
 * unchanged rather than nesting it.
 */
package di;

public final class DoubleCheckProvider implements ScopedProvider {
    /**
     * Sentinel that differs from every delegate result, so even a null result can be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedProvider delegate;

    public static ScopedProvider of(ScopedProvider provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        } else {
            DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
            doubleCheck.instance = UNINITIALIZED;
            doubleCheck.delegate = provider;
            return doubleCheck;
        }
    }

    @Override
    public final Object get(){
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object currentInstance = this.instance;
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread can store a value first; a different outer result then throws.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
