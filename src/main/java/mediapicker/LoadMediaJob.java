package mediapicker;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;

import java.util.ArrayList;
import java.util.List;

import media.AlbumFolder;
import app.mediapicker.MediaActionClickListener;
import app.mediapicker.MediaSelectionHandler;
import app.mediapicker.RecoverViewModel;
import app.scan.ActionStarter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import mapping.MediaMapper;
import recovery.ScanResults;
import ui.gallery.MediaAdapter;
import views.ViewUtils;

/**
 * MediaActivity's loading (kind 1), started in its lifecycle scope once the grid has its layout
 * manager. The folder is the "value"-th of the list AlbumMediaActivity showed ("all_files": all
 * folders, else the hidden ones). Its files become the grid's rows under date headers, the
 * recover button starts the restore, and the recovery state is collected into ActionStarter
 * kind 4 for as long as the screen lives.
 */
public final class LoadMediaJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaActivity activity;
    public final Continuation completion;
    public final int kind;

    public LoadMediaJob(MediaActivity activity, Continuation completion, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MediaActivity activity = this.activity;
        // With no extra, index 0 is used. The index must be inside the chosen list, or get throws.
        int position = activity.getIntent().getIntExtra("value", 0);
        boolean allFiles = activity.getIntent().getBooleanExtra("all_files", AlbumMediaActivity.showAllFiles);
        // This must be the list the opening screen took the index from, or the wrong folder opens.
        List<AlbumFolder> folders = allFiles ? (List<AlbumFolder>) ScanResults.selectedItems : AlbumMediaActivity.hiddenFolders;
        AlbumFolder folder = folders.get(position);

        // A copy of the folder's files, so the grid's list can change without changing the
        // folder's list.
        activity.items = new ArrayList(folder.files);
        // Cleared first, so a second run replaces the rows instead of adding a second set.
        activity.selectedItems.clear();
        activity.selectedItems.addAll(MediaMapper.toItems(activity.items));
        MediaAdapter adapter = new MediaAdapter(activity, activity.type, activity.selectedItems,
                new MediaSelectionHandler(activity, 0),
                new MediaSelectionHandler(activity, 1),
                new MediaSelectionHandler(activity, 2));
        activity.unifiedAdapter = adapter;
        // The adapter is stored on the activity before it is attached, so later calls on the
        // activity reach this adapter.
        activity.recyclerView.setAdapter(adapter);

        // The empty view follows the files, not the rows; a folder with no files makes no rows.
        if (activity.items.isEmpty()) {
            ViewUtils.show(activity.getBinding().noData);
        } else {
            ViewUtils.hide(activity.getBinding().noData);
        }
        activity.getBinding().btnRecover.setOnClickListener(new MediaActionClickListener(activity, 5));
        // The count is read after the rows are built, so files already selected are counted.
        activity.updateCount(adapter.getSelectedCount());

        // viewModel is a Lazy; getValue creates the model on first use.
        RecoverViewModel recoverViewModel = (RecoverViewModel) ((Lazy) activity.viewModel).getValue();
        ActionStarter collector = new ActionStarter(activity, 4);
        // A separate child coroutine: invoke returns while collecting goes on, and collecting ends
        // when scope is cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> recoverViewModel.state.collect(collector, c));
        return Unit.INSTANCE;
    }
}
