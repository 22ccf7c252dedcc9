// Stand-in for Google datatransport's com.google.android.datatransport.runtime.time.Clock.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
