// Stand-in for firebase-messaging's FirebaseMessagingRegistrar (Firebase is not served); builds no messaging component.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebaseMessagingRegistrar {
    public static Object a(Qualified qualified, ComponentContainer container) {
        return null;
    }
}
