/*
 * Runs as a coroutine body for one recovered-files tab. It walks the recovery folder recursively,
 * keeps the files whose detected type matches the tab, and sorts them newest first. It then emits
 * a date header row followed by that day's files, and posts the list to the matching LiveData of
 * the view model. The kind chooses both the media type and the target LiveData, so the two
 * switches must stay in step.
 */
package recovery;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.media2.StorageHelper;
import app.scan.model.MediaType;
import items.ListItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.MediaFile;
import model.SortKey;

/**
 * Reads one tab's recovered files from the recovery folder (newest first), groups them under date
 * headers and posts the rows. Kind: 0 audio, 1 other, 2 photos, 3 videos.
 */
public final class LoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;
    public final RecoveredMediaViewModel viewModel;

    public LoadTask(Context context, RecoveredMediaViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Returns a fresh task with the same kind, context and view model, so each launch runs on its
     * own instance; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadTask(context, viewModel, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A coroutine builder enters here with its own continuation, which is why a task can be
        // constructed with a null completion.
        return ((LoadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result is a failure, its exception is rethrown before any files are read.
        ResultKt.throwOnFailure(result);
        MediaType type;
        switch (kind) {
            case 0:
                type = MediaType.AUDIO;
                break;
            case 1:
                type = MediaType.OTHER;
                break;
            case 2:
                type = MediaType.PHOTO;
                break;
            // Kind 3 and any value outside 0 to 2 load videos.
            default:
                type = MediaType.VIDEO;
                break;
        }
        // A missing or unreadable recovery folder yields an empty list, which is still posted so
        // the tab shows no rows.
        List<ListItem> rows = rowsFor(new File(RecoveryFolder.recoveryPath), type, new StorageHelper(context));
        // postValue is used because this runs off the main thread; kind 3 and any unknown kind
        // post to videoFiles, matching the type chosen above.
        switch (kind) {
            case 0:
                viewModel.audioFiles.postValue(rows);
                break;
            case 1:
                viewModel.otherFiles.postValue(rows);
                break;
            case 2:
                viewModel.photoFiles.postValue(rows);
                break;
            default:
                viewModel.videoFiles.postValue(rows);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The files of this type under folder, newest first, each day's files under a header of that day. */
    public static List<ListItem> rowsFor(File folder, MediaType type, StorageHelper storage) {
        ArrayList<File> found = new ArrayList<>();
        collect(folder, type, storage, found);
        // Newest first, so files from the same day sit next to each other and each day gets a
        // single header. For example, files modified on 3 Jan at 10:00 and 09:00 and on 1 Jan
        // give: header 03 Jan, file, file, header 01 Jan, file.
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The month name follows the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        ArrayList<ListItem> rows = new ArrayList<>();
        String header = null;
        for (File file : found) {
            String day = format.format(new Date(file.lastModified()));
            // header starts as null, so the first file always opens a header row.
            if (!day.equals(header)) {
                header = day;
                rows.add(new ListItem(null, SortKey.DATE, day, false));
            }
            // The file's date is its day, the key its header matches it by.
            rows.add(new ListItem(new MediaFile(file.getAbsolutePath(), day, file.length(), false, type), SortKey.ITEM, day, false));
        }
        return rows;
    }

    private static void collect(File folder, MediaType type, StorageHelper storage, List<File> found) {
        // listFiles returns null when the path is not a readable directory, which ends this branch
        // without adding anything.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are searched recursively, so files at any depth are included.
                collect(file, type, storage, found);
            } else if (typeOf(file, storage) == type) {
                found.add(file);
            }
        }
    }

    /**
     * The checks run in order image, video, audio, so a file matching several is classed by the
     * first match; a file matching none counts as OTHER.
     */
    private static MediaType typeOf(File file, StorageHelper storage) {
        if (StorageHelper.isImageFile(storage, file)) {
            return MediaType.PHOTO;
        }
        if (StorageHelper.isVideoFile(storage, file)) {
            return MediaType.VIDEO;
        }
        if (StorageHelper.isAudioFile(storage, file)) {
            return MediaType.AUDIO;
        }
        return MediaType.OTHER;
    }
}
