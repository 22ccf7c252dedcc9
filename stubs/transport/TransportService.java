// Stand-in for datatransport's TransportRuntime and its Uploader (datatransport is not served).
package transport;

public final class TransportService {
    private static final TransportService INSTANCE = new TransportService();
    public final Uploader uploader = new Uploader();

    public static TransportService getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        /**
         * Empty here, while datatransport's Uploader sends the context's stored events.
         */
        public void upload(TransportTarget target, int attemptNumber) {
        }
    }
}
