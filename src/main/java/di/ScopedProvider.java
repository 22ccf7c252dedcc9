/*
 * Provider type that DoubleCheckProvider.of accepts and returns.
 */
package di;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
