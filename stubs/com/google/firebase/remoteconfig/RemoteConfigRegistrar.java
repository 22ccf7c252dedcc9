// Stand-in for firebase-config's RemoteConfigRegistrar (Firebase is not served); builds no remote config component.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class RemoteConfigRegistrar {
    public static Object a(Qualified qualified, ComponentContainer container) {
        return null;
    }
}
