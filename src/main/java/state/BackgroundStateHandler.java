package state;

/**
 * A state updated in the background and reported on a callback handler.
 */
public final class BackgroundStateHandler {
    /**
     * Each field starts null, and this class sets none of them.
     */
    public Object state;
    public Object callbackHandler;
    public Object reported;
}
