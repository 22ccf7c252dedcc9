package di;

import inject.ValueProvider;

/**
 * Marker type for providers that hand out one shared value, which of() returns from any binding.
 */
public interface ScopedProvider extends ValueProvider {
}
