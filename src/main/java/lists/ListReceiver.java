package lists;

import java.util.List;

/**
 * Receives a list under a key.
 */
public interface ListReceiver {
    /**
     * The list is raw, and the key tells the receiver which list it is.
     */
    void onListReady(String key, List list);
}
