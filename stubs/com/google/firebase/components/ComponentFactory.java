// Stand-in for firebase-common's components.ComponentFactory (Firebase is not served).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
