// Stand-in for firebase-common's components.ComponentContainer (Firebase is not served).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> T get(Qualified<T> anInterface);

    <T> Provider<T> getProvider(Class<T> anInterface);

    <T> Set<T> setOf(Qualified<T> anInterface);
}
