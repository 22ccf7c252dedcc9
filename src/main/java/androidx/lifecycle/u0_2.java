package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class u0_2 extends ViewModel {
    /**
     * Insertion order is preserved, so saveState walks keys in the order they were added.
     */
    public final LinkedHashMap b = new LinkedHashMap();
}
