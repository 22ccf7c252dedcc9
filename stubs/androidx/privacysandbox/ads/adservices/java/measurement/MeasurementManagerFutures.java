// Stand-in for androidx.privacysandbox.ads:ads-adservices-java (not served here): only what the code names.
package androidx.privacysandbox.ads.adservices.java.measurement;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;

/** Futures front of MeasurementManager. */
public abstract class MeasurementManagerFutures {
    /** The implementation over a MeasurementManager. */
    public static final class Api33Ext5JavaImpl extends MeasurementManagerFutures {
        public final MeasurementManager mMeasurementManager;

        public Api33Ext5JavaImpl(MeasurementManager measurementManager) {
            this.mMeasurementManager = measurementManager;
        }
    }
}
