package requests;

/**
 * A request for a list: who gets it, under which key.
 */
public final class ListRequest {
    public final Object receiver;
    public final Object key;

    /**
     * Both fields are stored as given; either may be null.
     */
    public ListRequest(Object receiver, Object key) {
        this.receiver = receiver;
        this.key = key;
    }
}
