// Stand-in for firebase-common's platforminfo.UserAgentPublisher (Firebase is not served).
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
