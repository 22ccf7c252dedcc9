// Stand-in for Google datatransport's com.google.android.datatransport.runtime.backends.CreationContextFactory.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public class CreationContextFactory {
    private final Context applicationContext;
    private final Clock wallClock;
    private final Clock monotonicClock;

    public CreationContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
