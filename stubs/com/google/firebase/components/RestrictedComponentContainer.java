// Stand-in for firebase-common's components.RestrictedComponentContainer (Firebase is not served): the container a component's factory sees.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Forwards every lookup unchecked; firebase-common's version throws for a dependency the component
 * did not declare.
 */
public final class RestrictedComponentContainer implements ComponentContainer {
    private final Component<?> component;
    private final ComponentContainer delegateContainer;

    public RestrictedComponentContainer(Component<?> component, ComponentContainer container) {
        this.component = component;
        this.delegateContainer = container;
    }

    @Override
    public <T> T get(Class<T> anInterface) {
        return delegateContainer.get(anInterface);
    }

    @Override
    public <T> T get(Qualified<T> anInterface) {
        return delegateContainer.get(anInterface);
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> anInterface) {
        return delegateContainer.getProvider(anInterface);
    }

    @Override
    public <T> Set<T> setOf(Qualified<T> anInterface) {
        return delegateContainer.setOf(anInterface);
    }
}
