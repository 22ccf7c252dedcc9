// Stand-in for firebase-common's heartbeatinfo.HeartBeatConsumer (Firebase is not served).
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
