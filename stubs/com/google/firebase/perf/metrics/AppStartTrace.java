// Stand-in for firebase-perf's AppStartTrace (Firebase is not served): the transport manager it logs the app start with.
package com.google.firebase.perf.metrics;

import metrics.MetricMessage;
import metrics.ProcessState;

public final class AppStartTrace {
    public final TransportManager transportManager = new TransportManager();

    public static final class TransportManager {
        /**
         * Drops the message, where Firebase Performance sends it.
         */
        public void log(MetricMessage message, ProcessState state) {
        }
    }
}
