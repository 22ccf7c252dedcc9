package androidx.fragment.app;

import java.util.ArrayList;

/**
 * A transition effect of the special effects controller: the transition infos it runs.
 */
public final class TransitionEffect {
    /**
     * Raw list, so entries are not type-checked on add and must be cast when read.
     */
    public final ArrayList transitionInfos = new ArrayList();
}
