/*
 * Shared base for the recovery list fragments. It owns the list adapter, two view models and an
 * activity-result launcher, and it provides the wiring that subclasses call from onViewCreated.
 * The recovery view model's store owner is resolved lazily. The selection view model lives in the
 * host activity's store, so its LiveData is shared by other fragments of that activity. Subclasses
 * supply the media type, the preview class and openItem, build their views, then call setUpList,
 * observeList and observeState. updateAllSelected and updateSelectedFiles turn a list of rows into
 * the selection view model's values.
 */
package app.media.selection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.DeferredFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.BaseFragment;
import factories.FactoryProducer;
import app.flow.internal.SelectionToggleFunction;
import app.quadavik.FileListAdapter;
import app.quadavik.QuadaVikViewModel;
import items.ListItem;
import lambdas.ProducerLambda;
import media.MediaFile;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import model.SortKey;
import app.storage.FunctionObserver;
import recovery.RecoveredMediaViewModel;
import app.heartbeat.RecyclerUpdater;
import results.ResultCallback;
import app.scan.model.MediaType;
import views.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseRecoveryFragment extends BaseFragment {
    public boolean allSelected;
    public final ViewModelLazy recoveryViewModel;
    public final ViewModelLazy selectionViewModel;
    public final Lazy adapter;
    public final ActivityResultLauncher launcher;

    public BaseRecoveryFragment() {
        // Kind 3 falls to the default branch of ViewModelOwnerProvider, which returns this
        // fragment. The lazy with mode NONE resolves it once without locking, so it must only be
        // read from a single thread.
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this, 3);
        ProducerLambda ownerProducer = new ProducerLambda(ownerProvider, 4);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass recoveryClass = Reflection.getOrCreateKotlinClass(RecoveredMediaViewModel.class);
        // Kinds 0 and 1 read the store and the creation extras from that one owner; nothing is
        // resolved until the view model is first requested.
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(owner, 0);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(owner, 1);
        FactoryProducer factoryProducer = new FactoryProducer(2, this, owner);
        // ViewModelLazy calls its producers only on the first getValue and caches the view model
        // after that.
        this.recoveryViewModel = new ViewModelLazy(recoveryClass, storeProducer, factoryProducer, extrasProducer);
        KClass selectionClass = Reflection.getOrCreateKotlinClass(QuadaVikViewModel.class);
        // Kinds 0, 1 and 2 read the host activity's store, extras and factory, so the activity's
        // QuadaVikViewModel instance is used. requireActivity throws IllegalStateException if this
        // is first read before the fragment is attached.
        ViewModelOwnerProvider activityStore = new ViewModelOwnerProvider(this, 0);
        ViewModelOwnerProvider activityExtras = new ViewModelOwnerProvider(this, 1);
        ViewModelOwnerProvider activityFactory = new ViewModelOwnerProvider(this, 2);
        // The argument order is class, store, factory, extras, which is why activityFactory (kind
        // 2) comes before activityExtras (kind 1).
        this.selectionViewModel = new ViewModelLazy(selectionClass, activityStore, activityFactory, activityExtras);
        this.adapter = LazyKt.lazy(new DeferredFactory(this, 14));
        // Registration happens in the constructor because AndroidX only allows
        // registerForActivityResult before the fragment is created.
        ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 6));
        Intrinsics.checkNotNullExpressionValue(resultLauncher, "registerForActivityResult(...)");
        this.launcher = resultLauncher;
    }

    /**
     * This method is static and takes the fragment explicitly. It binds the single lazily built
     * adapter, so every call rebinds the same adapter instance and replaces its three listeners.
     */
    public static void setUpList(BaseRecoveryFragment baseRecoveryFragment, RecyclerView recyclerView, View view, LinearLayoutManager linearLayoutManager) {
        ViewUtils.prepareList(recyclerView);
        ViewUtils.prepareEmptyView(view);
        // GridLayoutManager extends LinearLayoutManager, so a grid passed here gets a span lookup
        // in which view type 0 takes 3 spans and every other type takes 1. AudioRecoveryFragment
        // and OtherRecoveryFragment pass a plain LinearLayoutManager and skip this branch.
        if (linearLayoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) linearLayoutManager).setSpanSizeLookup(new HeaderSpanSizeLookup(baseRecoveryFragment, 0));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseRecoveryFragment.getAdapter());
        // With no item animator, rows replaced by new ListItem copies after a selection change are
        // not animated. setHasFixedSize tells RecyclerView that adapter changes do not resize the
        // list view itself.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        FileListAdapter adapter = baseRecoveryFragment.getAdapter();
        SelectionClickHandler selectionClickHandler = new SelectionClickHandler(baseRecoveryFragment, 2);
        adapter.itemListener = selectionClickHandler;
        FileListAdapter adapter1 = baseRecoveryFragment.getAdapter();
        // Kind 0 runs the group toggle with this fragment as receiver, given a group key string.
        GroupSelectionCallback groupSelectionCallback = new GroupSelectionCallback(1, baseRecoveryFragment, BaseRecoveryFragment.class, "handleGroupSelection", "handleGroupSelection(Ljava/lang/String;)V", 0, 0, 0);
        adapter1.groupListener = groupSelectionCallback;
        FileListAdapter adapter2 = baseRecoveryFragment.getAdapter();
        SelectionToggleFunction itemActionCallback = new SelectionToggleFunction(baseRecoveryFragment, 1);
        adapter2.stateListener = itemActionCallback;
    }

    /**
     * The first call builds the adapter through the lazy; later calls return the same instance.
     */
    public final FileListAdapter getAdapter() {
        return (FileListAdapter) this.adapter.getValue();
    }

    public final QuadaVikViewModel getSelectionViewModel() {
        // The first call resolves the activity-scoped view model and needs the fragment attached;
        // later calls return the cached instance.
        return (QuadaVikViewModel) this.selectionViewModel.getValue();
    }

    public final RecoveredMediaViewModel getRecoveryViewModel() {
        return (RecoveredMediaViewModel) this.recoveryViewModel.getValue();
    }

    /**
     * This must run while the view exists, because getViewLifecycleOwner throws
     * IllegalStateException otherwise. The observer is removed when the view is destroyed, so each
     * new view adds one fresh observer rather than stacking them.
     */
    public final void observeList(LiveData liveData, RecyclerView recyclerView, View view, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        RecyclerUpdater listStateCallback = new RecyclerUpdater(this, recyclerView, view, progressBar, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(listStateCallback, 1));
    }

    /**
     * Both LiveData belong to the activity-scoped selection view model, so values set from another
     * fragment of the same activity reach this one too. Like observeList, this must be called
     * while the view exists.
     */
    public final void observeState() {
        LiveData selectedFileLiveData = getSelectionViewModel().selectedFileLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SelectionClickHandler selectionClickHandler = new SelectionClickHandler(this, 0);
        selectedFileLiveData.observe(viewLifecycleOwner, new FunctionObserver(selectionClickHandler, 1));
        LiveData deleteFileLiveData = getSelectionViewModel().deleteFileLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        SelectionClickHandler selectionClickHandler2 = new SelectionClickHandler(this, 1);
        deleteFileLiveData.observe(viewLifecycleOwner2, new FunctionObserver(selectionClickHandler2, 1));
    }

    /**
     * Only rows of type ITEM count, so header rows never change the result.
     */
    public final void updateAllSelected(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList mutableItems = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ListItem) next).type == SortKey.ITEM) {
                mutableItems.add(next);
            }
        }
        boolean empty = mutableItems.isEmpty();
        // True only when there are items and every one of them is selected
        boolean everySelected = false;
        // Example: rows [DATE header, selected file, unselected file] leave two ITEM rows. The
        // unselected one breaks out of the labelled block, so everySelected stays false. An empty
        // or header-only list also gives false.
        l1: {
            if (!empty) {
                if (!mutableItems.isEmpty()) {
                    int size = mutableItems.size();
                    int index = 0;
                    while (index < size) {
                        Object item = mutableItems.get(index);
                        index++;
                        MediaFile file = ((ListItem) item).file;
                        if (file == null || !file.selected) {
                            break l1;
                        }
                    }
                }
                everySelected = true;
            }
        }
        // allSelected caches the last value written, so the LiveData is set only when the outcome
        // changes, and a new list with the same outcome emits nothing.
        if (everySelected == this.allSelected) {
            return;
        }
        this.allSelected = everySelected;
        // LiveData.setValue throws when called off the main thread, so this method must run there.
        QuadaVikViewModel selectionViewModel = getSelectionViewModel();
        // Throws NullPointerException if a subclass returns a null media type; the value is not
        // used further.
        Intrinsics.checkNotNullParameter(getMediaType(), "mediaType");
        // The all-selected flag has its own LiveData; selectionState holds "any selected", which
        // updateSelectedFiles writes.
        selectionViewModel.allSelectedState.setValue(everySelected);
    }

    /**
     * Collects the MediaFile of every row whose file is selected; rows without a file are skipped.
     * Example: rows holding a selected, an unselected and a selected file give a two-file list and
     * selectionState true. No selected files give an empty list and false.
     */
    public final void updateSelectedFiles(List list) {
        ArrayList selectedItems = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            MediaFile file = ((ListItem) next).file;
            if (file != null && file.selected) {
                selectedItems.add(next);
            }
        }
        ArrayList selectedFiles = new ArrayList<>();
        int size = selectedItems.size();
        int index = 0;
        while (index < size) {
            Object item = selectedItems.get(index);
            index++;
            MediaFile file = ((ListItem) item).file;
            if (file != null) {
                selectedFiles.add(file);
            }
        }
        QuadaVikViewModel selectionViewModel = getSelectionViewModel();
        // selectedFiles is written before selectionState. Because setValue notifies active
        // observers at once, an observer of selectionState already sees the new file list.
        selectionViewModel.selectedFiles.setValue(selectedFiles);
        selectionViewModel.selectionState.setValue(!selectedFiles.isEmpty());
    }

    public abstract Class getPreviewClass();

    public abstract MediaType getMediaType();

    public abstract void openItem();
}
