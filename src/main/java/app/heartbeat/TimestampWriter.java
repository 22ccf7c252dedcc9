package app.heartbeat;

import callbacks.Callback1;

import store.PreferenceKey;
import store.ResultWrapper;

/**
 * Store edit that writes the given millisecond time under LAST_TIMESTAMP_KEY, replacing any
 * earlier value.
 */
public final class TimestampWriter implements Callback1 {
    public final long millis;

    public TimestampWriter(long j) {
        this.millis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.millis;
        ResultWrapper wrapper = (ResultWrapper) obj;
        PreferenceKey key = HeartBeatStore.LAST_TIMESTAMP_KEY;
        wrapper.set(key, j);
        return null;
    }
}
