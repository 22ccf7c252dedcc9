// Stand-in for firebase-common's components.ComponentRuntime (Firebase is not served); no components are registered here.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;

public class ComponentRuntime implements ComponentContainer {
    @Override
    public <T> T get(Class<T> anInterface) {
        return null;
    }

    @Override
    public <T> T get(Qualified<T> anInterface) {
        return null;
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> anInterface) {
        return () -> null;
    }

    @Override
    public <T> Set<T> setOf(Qualified<T> anInterface) {
        return Collections.emptySet();
    }
}
