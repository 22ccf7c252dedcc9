// Stand-in for firebase-components' inject.Provider (Firebase is not served).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
