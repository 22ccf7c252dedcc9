package androidx.fragment.app;

import java.util.ArrayList;

/**
 * The fragment manager's attach listeners.
 */
public final class j1_2 {
    public final ArrayList n = new ArrayList();
}
