// Stand-in for Crashlytics' ReportQueue (Firebase is not served): the transport it sends reports with.
package reporting;

public final class ReportSender {
    public final TransportHolder transportHolder = new TransportHolder();

    public static final class TransportHolder {
        public Object b;
    }
}
