/*
 * Handles results of screens launched from MediaActivity. For the preview result, the adapter's
 * selection is rebuilt from the list the preview returns. First every item and date header is
 * cleared. Then the items whose path matches a returned file are marked, and each header's
 * allSelected flag is recomputed from its group. Finally the adapter is redrawn, its onSelectAll
 * handler is told about the selection, and the activity's count is updated. If the result is not
 * OK, has no data, or has no "updated_selections" extra, the current selection stays as it is.
 */
package app.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import media.MediaFile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.gallery.DateHeader;
import ui.gallery.MediaAdapter;
import ui.gallery.MediaItemData;

import kotlin.collections.CollectionsKt;

/**
 * Kind 0: a result of RESULT_OK passes OK back and closes the activity. Other kinds restore
 * the selection returned from the preview screen.
 */
public final class MediaResultCallback implements ActivityResultCallback {

    public final MediaActivity activity;
    public final int kind;

    public MediaResultCallback(MediaActivity activity,int kind){
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object obj) {

        switch (this.kind){
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // Throws NullPointerException if the result object is null.
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A cancelled or other non-OK result leaves the activity open and sets no result.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

                return;
            default:

                ActivityResult activityResult2 = (ActivityResult) obj;

                Intrinsics.checkNotNullParameter(activityResult2, "result");

                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult2.getData();
                    if (intent != null) {
                        // The preview returns MediaFile parcelables under "updated_selections".
                        // The call gives null when that extra is absent.
                        ArrayList updatedSelections = intent.getParcelableArrayListExtra("updated_selections");
                        if (updatedSelections != null) {
                            MediaAdapter mediaAdapter = activity.unifiedAdapter;
                            // Throws UninitializedPropertyAccessException if the adapter was never
                            // set.
                            if (mediaAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                                throw null;
                            }

                            ArrayList mediaList = mediaAdapter.mediaList;

                            // The clear pass is needed so that items deselected in the preview end
                            // up unchecked. Without it, they would keep their old selection. A row
                            // that is neither MediaItemData nor DateHeader throws
                            // NoWhenBranchMatchedException.
                            for (Object row : mediaList) {
                                if (row instanceof MediaItemData) {
                                    ((MediaItemData) row).mediaItem.selected = false;
                                } else if (!(row instanceof DateHeader)) {
                                    throw new NoWhenBranchMatchedException();
                                } else {
                                    ((DateHeader) row).allSelected = false;
                                }
                            }

                            // Rows are matched by path, because the unparcelled files are new
                            // objects that would not match by identity. Every row sharing a path
                            // is selected, and returned files with no matching row are ignored.
                            for (Object returned : updatedSelections) {
                                MediaFile mediaFile = (MediaFile) returned;

                                for (Object row : mediaList) {
                                    if ((row instanceof MediaItemData) && Intrinsics.areEqual(((MediaItemData) row).mediaItem.path, mediaFile.path)) {
                                        ((MediaItemData) row).mediaItem.selected = true;
                                    }
                                }
                            }

                            ArrayList headers = new ArrayList();

                            for (Object row : mediaList) {
                                if (row instanceof DateHeader) {
                                    headers.add(row);
                                }
                            }

                            // For each header, all media rows are gathered again and then narrowed
                            // to those whose dateGroup equals the header's date.
                            for (Object header : headers) {
                                DateHeader dateHeader = (DateHeader) header;
                                ArrayList mediaItems = new ArrayList();

                                for (Object row : mediaList) {
                                    if (row instanceof MediaItemData) {
                                        mediaItems.add(row);
                                    }
                                }

                                ArrayList groupItems = new ArrayList();

                                for (Object row : mediaItems) {
                                    MediaItemData mediaItemData = (MediaItemData) row;
                                    if (mediaItemData.dateGroup.equals(dateHeader.date)) {
                                        groupItems.add(row);
                                    }
                                }

                                // A header counts as all selected only if its group is non-empty
                                // and every item in it is selected. For example, 2 of 3 selected
                                // gives false, and a header with no items gives false.
                                dateHeader.allSelected = !groupItems.isEmpty() && groupItems.stream().allMatch(item -> ((MediaItemData) item).mediaItem.selected);
                            }

                            // notifyDataSetChanged redraws every row, because any item or header
                            // may have changed.
                            mediaAdapter.notifyDataSetChanged();
                            MediaSelectionHandler selectAllHandler = mediaAdapter.onSelectAll;
                            MediaFile firstFile = (MediaFile) CollectionsKt.firstOrNull(updatedSelections);
                            // When the preview returns an empty list, firstOrNull gives null and
                            // onSelectAll is skipped. The count below still becomes 0.
                            if (firstFile != null) {
                                selectAllHandler.invoke(firstFile, mediaAdapter.getSelectedCount());
                            }

                            // The count comes from the size of the returned list, not from
                            // getSelectedCount. The two differ when a returned path matches no row
                            // or matches several rows.
                            activity.updateCount(updatedSelections.size());
                            activity.unusedCount = updatedSelections.size();
                            Log.d("Selection", "Restored " + updatedSelections.size() + " selections from preview");
                        }
                    }
                }

                return;
        }

    }
}
