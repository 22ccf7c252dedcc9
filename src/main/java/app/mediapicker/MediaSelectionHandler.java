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

/**
 * Kind 0 opens the preview for a clicked item, kind 1 updates the selected count, and the default
 * kind sets a whole date group selected or not.
 */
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
                int intValue = ((Number) obj2).intValue();
                int initialValue = MediaActivity.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(mediaFile, "clickedItem");

                mediaAdapter = activity.unifiedAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                }

                List selectedMedia = mediaAdapter.getSelectedMedia();
                ArrayList selectedItems = activity.selectedItems;
                ArrayList arrayList = new ArrayList();

                // The preview gets only media items from selectedItems; headers are dropped.
                for (Object obj6 : selectedItems) {
                    if (obj6 instanceof MediaItemData) {
                        arrayList.add(obj6);
                    }
                }

                int capacity = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                ArrayList arrayList2 = new ArrayList(capacity);

                for (Object obj7 : arrayList) {
                    MediaItemData mediaItemData = (MediaItemData) obj7;
                    arrayList2.add(mediaItemData.mediaItem);
                }

                // Gives -1 if the clicked file is not in that list.
                int indexOf = arrayList2.indexOf(mediaFile);
                // The lists reach the preview through static fields, not the Intent, so the
                // preview must read them before they are replaced.
                PreviewData.mediaList = arrayList2;
                PreviewData.selectedList = (ArrayList) selectedMedia;
                Intrinsics.checkNotNullParameter(activity.type, "<set-?>");

                String mediaType = activity.type;

                Intent intent = new Intent(activity.getActivityContext(), MediaPreviewActivity.class);
                intent.putExtra("current_position", indexOf);
                intent.putExtra("mediaType", mediaType);
                intent.putExtra("is_from_selection", false);

                activity.sizeLauncher.launch(intent);
                break;
            case 1:
                MediaFile mediaFile2 = (MediaFile) obj;
                int intValue2 = ((Number) obj2).intValue();
                int initialValue2 = MediaActivity.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(mediaFile2, "<unused var>");

                activity.updateCount(intValue2);

                activity.unusedCount = intValue2;
                Log.d("selectedCount", "adapter=>initData:" + intValue2 + " ");

                return unit;
            default:
                String str2 = (String) obj;
                boolean z6 = ((Boolean) obj2).booleanValue();

                int initialValue3 = MediaActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(str2, "date");

                mediaAdapter = activity.unifiedAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                    throw null;
                }

                ArrayList arrayList3 = mediaAdapter.mediaList;

                // Both the items and the header of the date are set, keeping the header's
                // allSelected flag in step with its items.
                for (Object obj3 : arrayList3) {
                    if (obj3 instanceof MediaItemData) {
                        MediaItemData mediaItemData = (MediaItemData) obj3;

                        if (mediaItemData.dateGroup.equals(str2))
                        {
                            mediaItemData.mediaItem.selected = z6;
                        }
                    }

                    if (obj3 instanceof DateHeader) {
                        DateHeader dateHeader = (DateHeader) obj3;

                        if (Intrinsics.areEqual(dateHeader.date, str2))
                        {
                            dateHeader.allSelected = z6;
                        }
                    }
                }

                // The adapter is fetched again after the redraw; the count comes from the adapter,
                // not from the number of items just changed.
                mediaAdapter.notifyDataSetChanged();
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
