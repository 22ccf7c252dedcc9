package app.quadavik;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.scan.model.MediaType;
import kotlin.Pair;
import media.MediaFile;

/**
 * Activity-scoped state of the recovered-files screen, shared by its four tabs: the selection of
 * the shown tab, the file count of each tab, and the select-all / delete requests sent to a tab.
 */
public final class QuadaVikViewModel extends ViewModel {
    /** A tab's media type: that tab toggles select-all. */
    public final MutableLiveData<MediaType> selectedFileLiveData = new MutableLiveData<>();
    /** A tab's media type: that tab deletes its selected files. */
    public final MutableLiveData<MediaType> deleteFileLiveData = new MutableLiveData<>();
    /** True while at least one file is selected. */
    public final MutableLiveData<Boolean> selectionState = new MutableLiveData<>(false);
    /** True while every file of the shown tab is selected. */
    public final MutableLiveData<Boolean> allSelectedState = new MutableLiveData<>(false);
    /**
     * Starts as an empty list, not null; clearSelection resets it to an empty list.
     */
    public final MutableLiveData<List<MediaFile>> selectedFiles = new MutableLiveData<>(Collections.emptyList());
    /** Number of files listed in each tab. */
    public final MutableLiveData<Map<MediaType, Integer>> selectionCounts = new MutableLiveData<>(Collections.emptyMap());
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    /**
     * These four start with no value, so getValue returns null until first set.
     */
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressPercent = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Integer>> scanProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scanning = new MutableLiveData<>();

    /**
     * A missing map, a type not in it, or a count of 0 all give false. Example: {PHOTO=3} gives
     * true for PHOTO only.
     */
    public final boolean hasItems(MediaType mediaType) {
        Map<MediaType, Integer> counts = selectionCounts.getValue();
        Integer count = counts == null ? null : counts.get(mediaType);
        return count != null && count > 0;
    }

    /**
     * Resets the three selection values together. Like all setValue calls, it must run on the main
     * thread.
     */
    public final void clearSelection() {
        selectedFiles.setValue(Collections.emptyList());
        selectionState.setValue(false);
        allSelectedState.setValue(false);
    }

    public final void onSelectionModeChanged(boolean enabled) {
        // setValue must be called on the main thread.
        selectionMode.setValue(enabled);
    }
}
