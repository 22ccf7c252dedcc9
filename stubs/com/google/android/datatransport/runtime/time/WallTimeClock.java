// Stand-in for Google datatransport's com.google.android.datatransport.runtime.time.WallTimeClock.
package com.google.android.datatransport.runtime.time;

public class WallTimeClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
