// Stand-in for firebase-messaging's WithinAppServiceConnection (Firebase is not served): an intent sent to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {
    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
