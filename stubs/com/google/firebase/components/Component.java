// Stand-in for firebase-common's components.Component (Firebase is not served): a component and its factory.
package com.google.firebase.components;

public final class Component<T> {
    private final ComponentFactory<T> factory;

    private Component(ComponentFactory<T> factory) {
        this.factory = factory;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }
}
