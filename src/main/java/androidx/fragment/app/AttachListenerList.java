package androidx.fragment.app;

import java.util.ArrayList;

/**
 * The fragment manager's attach listeners.
 */
public final class AttachListenerList {
    /**
     * Raw list, so entries are not type-checked on add and must be cast when read.
     */
    public final ArrayList listeners = new ArrayList();
}
