/*
 * Supplies the two-argument callbacks that MediaActivity's adapter invokes, each returning Unit;
 * the kind chosen at construction picks the behaviour. Kind 0 opens the preview for a clicked
 * file. It puts the full media list and the current selection in static PreviewData fields and
 * launches the preview through sizeLauncher, whose result MediaResultCallback can read back. Kind
 * 1 receives a new selected count. Every other kind selects or clears a whole date group, then
 * redraws the list and recounts.
 */
package app.mediapicker;

import android.content.Intent;
import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import media.MediaFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.gallery.DateHeader;
import ui.gallery.MediaAdapter;
import ui.gallery.MediaItemData;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import preview.PreviewData;

public final class MediaSelectionHandler implements Function2 {

    public final MediaActivity activity;
    public final int kind;

    public MediaSelectionHandler(MediaActivity activity,int kind){
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MediaAdapter mediaAdapter;
        switch (this.kind){
            case 0:
                MediaFile mediaFile = (MediaFile) obj;
                // In kind 0 the second argument is read as a Number but not used after that.
                int intValue = ((Number) obj2).intValue();

                Intrinsics.checkNotNullParameter(mediaFile, "clickedItem");

                mediaAdapter = activity.unifiedAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                }

                List selectedMedia = mediaAdapter.getSelectedMedia();
                // The preview list is built from activity.selectedItems, not from the adapter's
                // list. Only MediaItemData rows are kept, each mapped to its MediaFile.
                ArrayList selectedItems = activity.selectedItems;
                ArrayList mediaItems = new ArrayList();

                for (Object row : selectedItems) {
                    if (row instanceof MediaItemData) {
                        mediaItems.add(row);
                    }
                }

                // collectionSizeOrDefault returns the list's size here, so the ArrayList is
                // presized to the number of media rows.
                int capacity = CollectionsKt.collectionSizeOrDefault(mediaItems, 10);
                ArrayList mediaFiles = new ArrayList(capacity);

                for (Object row : mediaItems) {
                    MediaItemData mediaItemData = (MediaItemData) row;
                    mediaFiles.add(mediaItemData.mediaItem);
                }

                // indexOf compares with equals and gives -1 if the clicked file is not in the
                // list. That -1 is then sent as current_position.
                int position = mediaFiles.indexOf(mediaFile);
                // The lists travel through static PreviewData fields and are set before the
                // launch. Only the position, the type and the selection flag go in the Intent.
                PreviewData.mediaList = mediaFiles;
                // The cast requires getSelectedMedia to return an ArrayList; any other List type
                // throws ClassCastException.
                PreviewData.selectedList = (ArrayList) selectedMedia;
                Intrinsics.checkNotNullParameter(activity.type, "<set-?>");

                String mediaType = activity.type;

                Intent intent = new Intent(activity.getActivityContext(), MediaPreviewActivity.class);
                intent.putExtra("current_position", position);
                intent.putExtra("mediaType", mediaType);
                intent.putExtra("is_from_selection", false);

                // The preview's result comes back to the callback registered with sizeLauncher.
                activity.sizeLauncher.launch(intent);
                break;
            case 1:
                MediaFile mediaFile2 = (MediaFile) obj;
                int selectedCount = ((Number) obj2).intValue();

                Intrinsics.checkNotNullParameter(mediaFile2, "<unused var>");

                // The clicked file is ignored; only the count is passed to updateCount and stored
                // in unusedCount.
                activity.updateCount(selectedCount);

                activity.unusedCount = selectedCount;
                Log.d("selectedCount", "adapter=>initData:" + selectedCount + " ");

                return unit;
            default:
                // In the group branch, obj is the date key and obj2 is the new Boolean state for
                // that whole group.
                String date = (String) obj;
                boolean selected = ((Boolean) obj2).booleanValue();

                Intrinsics.checkNotNullParameter(date, "date");

                mediaAdapter = activity.unifiedAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                }

                ArrayList mediaList = mediaAdapter.mediaList;

                // A single pass sets both the items whose dateGroup equals the date and the header
                // with that date. For example, date "X" with false clears every item in X and
                // unticks X's header.
                for (Object row : mediaList) {
                    if (row instanceof MediaItemData) {
                        MediaItemData mediaItemData = (MediaItemData) row;

                        if (mediaItemData.dateGroup.equals(date))
                        {
                            mediaItemData.mediaItem.selected = selected;
                        }
                    }

                    if (row instanceof DateHeader) {
                        DateHeader dateHeader = (DateHeader) row;

                        if (Intrinsics.areEqual(dateHeader.date, date))
                        {
                            dateHeader.allSelected = selected;
                        }
                    }
                }

                mediaAdapter.notifyDataSetChanged();
                // The adapter is read again and the count comes from getSelectedCount, so it
                // covers selections in every group, not only the one changed.
                mediaAdapter = activity.unifiedAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                } else {
                    activity.updateCount(mediaAdapter.getSelectedCount());
                }

                break;
        }

        return unit;
    }
}
