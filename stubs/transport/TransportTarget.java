// Stand-in for datatransport's TransportContext (datatransport is not served).
package transport;

import priority.SendPriority;

public final class TransportTarget {
    public final SendPriority priority;

    public TransportTarget(SendPriority priority) {
        this.priority = priority;
    }

    public TransportTarget withPriority(SendPriority priority) {
        return new TransportTarget(priority);
    }
}
