// Stand-in for firebase-components' events.Publisher (Firebase is not served).
package com.google.firebase.events;

public interface Publisher {
}
