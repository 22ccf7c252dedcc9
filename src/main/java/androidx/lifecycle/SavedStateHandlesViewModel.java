/*
 * Keeps an insertion-ordered map that SavedStateHandlesProvider reads as key-to-SavedStateHandle
 * entries.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandlesViewModel extends ViewModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
