package app.mediapicker;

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
 * Kind 0: a result of -1 (RESULT_OK) passes OK back and closes the activity. Other kinds restore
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
                int initialValue = MediaActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }

                return;
            default:

                ActivityResult activityResult2 = (ActivityResult) obj;

                int initialValue2 = MediaActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activityResult2, "result");

                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    if (intent != null) {
                        // Nothing changes if the result is not OK or has no "updated_selections"
                        // extra.
                        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("updated_selections");
                        if (parcelableArrayListExtra != null) {
                            MediaAdapter mediaAdapter = activity.unifiedAdapter;
                            if (mediaAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
                                throw null;
                            }

                            ArrayList arrayList = mediaAdapter.mediaList;

                            // All selection is cleared first, so items missing from the returned
                            // list end up unselected.
                            for (Object obj2 : arrayList) {
                                if (obj2 instanceof MediaItemData) {
                                    ((MediaItemData) obj2).mediaItem.selected = false;
                                } else if (!(obj2 instanceof DateHeader)) {
                                    // The list may only hold media items and date headers;
                                    // anything else throws.
                                    throw new NoWhenBranchMatchedException();
                                } else {
                                    ((DateHeader) obj2).allSelected = false;
                                }
                            }

                            for (Object obj3 : parcelableArrayListExtra) {
                                MediaFile mediaFile = (MediaFile) obj3;

                                // Items match by path, so each returned file costs one pass over
                                // the list. With 3 files and 200 rows that is 600 checks.
                                for (Object obj4 : arrayList) {
                                    if ((obj4 instanceof MediaItemData) && Intrinsics.areEqual(((MediaItemData) obj4).mediaItem.path, mediaFile.path)) {
                                        ((MediaItemData) obj4).mediaItem.selected = true;
                                    }
                                }
                            }

                            ArrayList arrayList2 = new ArrayList();

                            for (Object obj5 : arrayList) {
                                if (obj5 instanceof DateHeader) {
                                    arrayList2.add(obj5);
                                }
                            }

                            for (Object obj6 : arrayList2) {
                                DateHeader dateHeader = (DateHeader) obj6;
                                ArrayList arrayList3 = new ArrayList();

                                for (Object obj7 : arrayList) {
                                    if (obj7 instanceof MediaItemData) {
                                        arrayList3.add(obj7);
                                    }
                                }

                                ArrayList arrayList4 = new ArrayList();

                                for (Object obj8 : arrayList3) {
                                    MediaItemData mediaItemData = (MediaItemData) obj8;
                                    if (mediaItemData.dateGroup.equals(dateHeader.date)) {
                                        arrayList4.add(obj8);
                                    }
                                }

                                // An empty date group never counts as all selected, since allMatch
                                // on an empty stream would be true.
                                dateHeader.allSelected = !arrayList4.isEmpty() && arrayList4.stream().allMatch(item -> ((MediaItemData) item).mediaItem.selected);
                            }

                            mediaAdapter.notifyDataSetChanged();
                            MediaSelectionHandler mediaSelectionHandler = mediaAdapter.onSelectAll;
                            // The handler is only called when at least one file came back, so an
                            // empty result does not trigger it.
                            MediaFile mediaFile2 = (MediaFile) CollectionsKt.firstOrNull(parcelableArrayListExtra);
                            if (mediaFile2 != null) {
                                mediaSelectionHandler.invoke(mediaFile2, mediaAdapter.getSelectedCount());
                            }

                            activity.updateCount(parcelableArrayListExtra.size());
                            activity.unusedCount = parcelableArrayListExtra.size();
                            Log.d("Selection", "Restored " + parcelableArrayListExtra.size() + " selections from preview");
                        }
                    }
                }

                return;
        }

    }
}
