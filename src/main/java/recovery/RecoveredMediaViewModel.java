/*
 * Exposes one LiveData of rows per tab. Each load method launches a LoadTask on the IO dispatcher
 * in viewModelScope, so loads are cancelled when the view model is cleared. Rows arrive via
 * postValue from the background thread.
 */
package recovery;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import items.ListItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Per-tab view model of the recovered-files screen: the rows of each tab, read from the recovery
 * folder by a LoadTask on the IO dispatcher.
 */
public final class RecoveredMediaViewModel extends ViewModel {
    /**
     * Filled by LoadTask kinds 2, 3, 0 and 1 respectively; a value stays unset until the first
     * load completes.
     */
    public final MutableLiveData<List<ListItem>> photoFiles = new MutableLiveData<>();
    public final MutableLiveData<List<ListItem>> videoFiles = new MutableLiveData<>();
    public final MutableLiveData<List<ListItem>> audioFiles = new MutableLiveData<>();
    public final MutableLiveData<List<ListItem>> otherFiles = new MutableLiveData<>();

    /**
     * Each call starts a new read of the folder; repeated calls each post their own result, with
     * the last one to finish winning.
     */
    public final void loadPhotos(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadTask(context, this, null, 2));
    }

    public final void loadVideos(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadTask(context, this, null, 3));
    }

    public final void loadAudio(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadTask(context, this, null, 0));
    }
}
