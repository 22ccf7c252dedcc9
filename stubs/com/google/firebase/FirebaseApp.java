// Stand-in for firebase-common's FirebaseApp (Firebase is not served): its persistence key and its components.
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private final String name;
    private final String applicationId;
    private final ComponentRuntime componentRuntime;

    private FirebaseApp(String name, String applicationId, ComponentRuntime componentRuntime) {
        this.name = name;
        this.applicationId = applicationId;
        this.componentRuntime = componentRuntime;
    }

    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }

    public <T> T get(Class<T> anInterface) {
        return componentRuntime.get(anInterface);
    }
}
