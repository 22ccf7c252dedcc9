// Stand-in for firebase-perf's FirebasePerfRegistrar (Firebase is not served); builds no performance component.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebasePerfRegistrar {
    public static Object b(Qualified qualified, ComponentContainer container) {
        return null;
    }
}
