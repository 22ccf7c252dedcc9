/*
 * Handles three list actions for a BaseRecoveryFragment, picked by mode. Mode 0 takes a MediaType
 * and toggles selection of all file rows of the fragment's type, adding at most 100 new selections
 * at once. It builds a new list with ListItem.copy, recomputes each date header's checked state,
 * stores the selected count on the adapter and submits the list with a ListUpdateTask. Mode 1
 * takes a MediaType and launches ActionHandler on the IO dispatcher with the selected files. Any
 * other mode takes the clicked MediaFile and opens the fragment's preview screen at its position.
 */
package app.media.selection;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralravio.datarecovery.azt.R;

import media.MediaFile;

import items.ListItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.scan.model.MediaType;

import model.SortKey;

import app.scan.ActionHandler;

import preview.PreviewData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


public final class SelectionClickHandler implements Function1 {
    /**
     * Chooses the action in invoke, and the argument type must match it: MediaType for 0 and 1,
     * MediaFile otherwise.
     */
    public final int mode;
    public final BaseRecoveryFragment host;

    public SelectionClickHandler(BaseRecoveryFragment baseRecoveryFragment, int mode) {
        this.mode = mode;
        this.host = baseRecoveryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        SortKey itemType = SortKey.ITEM;
        Unit unit = Unit.INSTANCE;
        BaseRecoveryFragment fragment = this.host;
        switch (mode) {
            case 0:
                // Events for another media type are ignored.
                if ((MediaType) obj == fragment.getMediaType()) {
                    // Collects the file rows (SortKey.ITEM) whose file is of the fragment's media
                    // type.
                    Iterable currentList = fragment.getAdapter().getCurrentList();
                    ArrayList matching = new ArrayList<>();
                    for (Object element : currentList) {
                        ListItem item = (ListItem) element;
                        if (item.type == itemType) {
                            MediaFile file = item.file;
                            if ((file != null ? file.type : null) == fragment.getMediaType()) {
                                matching.add(element);
                            }
                        }
                    }
                    // With no matching files nothing changes and no list is submitted.
                    if (!matching.isEmpty()) {
                        // A row whose file is null counts as unselected, so allSelected holds only
                        // if every matching file is selected.
                        boolean allSelected = true;
                        for (int i = 0; i < matching.size(); i++) {
                            MediaFile file = ((ListItem) matching.get(i)).file;
                            if (file == null || !file.selected) {
                                allSelected = false;
                                break;
                            }
                        }
                        // Toggle: if all matching files are selected they are all cleared,
                        // otherwise selection is added.
                        boolean select = !allSelected;
                        SortKey dateType = SortKey.DATE;
                        if (!allSelected) {
                            // Counts unselected matching files; the ++ check throws if the count
                            // wraps past Integer.MAX_VALUE.
                            int unselectedCount = 0;
                            for (int i = 0; i < matching.size(); i++) {
                                MediaFile file = ((ListItem) matching.get(i)).file;
                                if (file != null && !file.selected && ++unselectedCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                            // Selecting everything would exceed the limit: select only the first 100 unselected files
                            if (unselectedCount > 100) {
                                // Example: with 250 unselected files the toast is shown and only
                                // 100 get selected; with exactly 100, this path is skipped and all
                                // are selected by the path below.
                                Toast.makeText(fragment.requireContext(),
                                        fragment.getString(R.string.can_only_select_items_maximum, Integer.valueOf(100)), Toast.LENGTH_SHORT)
                                        .show();
                                ArrayList limited = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                                int selectedNow = 0;
                                // Walks the list in order, so the first 100 unselected matching
                                // rows are the ones selected; other rows are kept as they are.
                                for (ListItem item : (Iterable<ListItem>) currentList) {
                                    SortKey type = item.type;
                                    MediaFile file = item.file;
                                    // selectedNow stops selection after 100; files already
                                    // selected are left untouched and do not count toward it.
                                    // Example: 10 already selected and 250 unselected give 110
                                    // selected after the call.
                                    if (type == itemType && (file != null ? file.type : null) == fragment.getMediaType() && !file.selected && selectedNow < 100) {
                                        selectedNow++;
                                        // A new MediaFile with selected true goes into a copied
                                        // row instead of setting the field on the existing file.
                                        item = ListItem.copy(item, new MediaFile(file.path, file.date, file.size, true, file.type), false, 30);
                                    }
                                    limited.add(item);
                                }
                                // Second pass over the new list, so header states reflect the
                                // selections just made.
                                ArrayList withHeaders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
                                for (int i = 0; i < limited.size(); i++) {
                                    ListItem item = (ListItem) limited.get(i);
                                    if (item.type == dateType) {
                                        // A date header is checked when every file of its date is selected
                                        ArrayList group = new ArrayList<>();
                                        for (int k = 0; k < limited.size(); k++) {
                                            Object other = limited.get(k);
                                            MediaFile file = ((ListItem) other).file;
                                            // A row joins a header's group when String.valueOf of
                                            // its file date equals the header text; rows without a
                                            // file give the text null, and files of any media type
                                            // can match.
                                            if (String.valueOf(file != null ? file.date : null).equals(item.header)) {
                                                group.add(other);
                                            }
                                        }
                                        boolean groupSelected;
                                        // A header whose group is empty is left unchecked.
                                        if (!group.isEmpty()) {
                                            groupSelected = true;
                                            for (int k = 0; k < group.size(); k++) {
                                                MediaFile file = ((ListItem) group.get(k)).file;
                                                if (file == null || !file.selected) {
                                                    groupSelected = false;
                                                    break;
                                                }
                                            }
                                        } else {
                                            groupSelected = false;
                                        }
                                        item = ListItem.copy(item, null, groupSelected, 23);
                                    }
                                    withHeaders.add(item);
                                }
                                // Counts every selected file in the new list, of any media type,
                                // with the same overflow check, and stores it on the adapter
                                // before submitting.
                                int selectedCount = 0;
                                for (int i = 0; i < withHeaders.size(); i++) {
                                    MediaFile file = ((ListItem) withHeaders.get(i)).file;
                                    if (file != null && file.selected && ++selectedCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                                fragment.getAdapter().selectedCount = selectedCount;
                                // ListUpdateTask mode 0 pushes this list to the fragment's
                                // selection state once the adapter commits it.
                                fragment.getAdapter().submitList(withHeaders, new ListUpdateTask(fragment, withHeaders, 0));
                                return unit;
                            }
                        }
                        // Uncapped path, reached when all are selected or 100 or fewer are
                        // unselected: every matching file gets selected set to select. Example: 3
                        // matching files all selected give select false, so all 3 are cleared.
                        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                        for (ListItem item : (Iterable<ListItem>) currentList) {
                            SortKey type = item.type;
                            MediaFile file = item.file;
                            if (type == itemType && (file != null ? file.type : null) == fragment.getMediaType()) {
                                item = ListItem.copy(item, new MediaFile(file.path, file.date, file.size, select, file.type), false, 30);
                            }
                            updated.add(item);
                        }
                        // Header checked states are recomputed the same way as in the capped path.
                        ArrayList withHeaders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updated, 10));
                        for (int i = 0; i < updated.size(); i++) {
                            ListItem item = (ListItem) updated.get(i);
                            if (item.type == dateType) {
                                ArrayList group = new ArrayList<>();
                                for (int k = 0; k < updated.size(); k++) {
                                    Object other = updated.get(k);
                                    MediaFile file = ((ListItem) other).file;
                                    if (String.valueOf(file != null ? file.date : null).equals(item.header)) {
                                        group.add(other);
                                    }
                                }
                                boolean groupSelected;
                                if (!group.isEmpty()) {
                                    groupSelected = true;
                                    for (int k = 0; k < group.size(); k++) {
                                        MediaFile file = ((ListItem) group.get(k)).file;
                                        if (file == null || !file.selected) {
                                            groupSelected = false;
                                            break;
                                        }
                                    }
                                } else {
                                    groupSelected = false;
                                }
                                item = ListItem.copy(item, null, groupSelected, 23);
                            }
                            withHeaders.add(item);
                        }
                        int selectedCount = 0;
                        for (int i = 0; i < withHeaders.size(); i++) {
                            MediaFile file = ((ListItem) withHeaders.get(i)).file;
                            if (file != null && file.selected && ++selectedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        // Adapter count is updated before submitList; ListUpdateTask mode 1 then
                        // refreshes the fragment's state.
                        fragment.getAdapter().selectedCount = selectedCount;
                        fragment.getAdapter().submitList(withHeaders, new ListUpdateTask(fragment, withHeaders, 1));
                    }
                }
                return unit;
            case 1:
                // Gathers selected files from every row in the list, not only rows of this media
                // type, since the filter checks only the selected flag.
                if ((MediaType) obj == fragment.getMediaType()) {
                    Iterable currentList = fragment.getAdapter().getCurrentList();
                    ArrayList selectedItems = new ArrayList<>();
                    for (Object element : currentList) {
                        MediaFile file = ((ListItem) element).file;
                        if (file != null && file.selected) {
                            selectedItems.add(element);
                        }
                    }
                    ArrayList selectedFiles = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        MediaFile file = ((ListItem) selectedItems.get(i)).file;
                        if (file != null) {
                            selectedFiles.add(file);
                        }
                    }
                    // Does nothing when none are selected; otherwise ActionHandler runs on the IO
                    // dispatcher in the fragment's lifecycle scope, which cancels it when that
                    // lifecycle is destroyed.
                    if (!selectedFiles.isEmpty()) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActionHandler(selectedFiles, fragment, null, 18));
                    }
                }
                return unit;
            default: {
                // The argument is the clicked MediaFile; files is built from file rows only, so
                // header rows do not shift positions.
                MediaFile clickedItem = (MediaFile) obj;
                Iterable currentList = fragment.getAdapter().getCurrentList();
                ArrayList fileItems = new ArrayList<>();
                for (Object element : currentList) {
                    if (((ListItem) element).type == itemType) {
                        fileItems.add(element);
                    }
                }
                ArrayList files = new ArrayList<>();
                for (int i = 0; i < fileItems.size(); i++) {
                    MediaFile file = ((ListItem) fileItems.get(i)).file;
                    if (file != null) {
                        files.add(file);
                    }
                }
                ArrayList selectedFiles = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    Object file = files.get(i);
                    if (((MediaFile) file).selected) {
                        selectedFiles.add(file);
                    }
                }
                // Position is the index in files of the first file whose path equals the clicked
                // path; if none matches, the preview opens at 0. Example: a clicked path matching
                // the third file gives 2.
                int position = -1;
                for (int i = 0; i < files.size(); i++) {
                    if (Intrinsics.areEqual(((MediaFile) files.get(i)).path, clickedItem.path)) {
                        position = i;
                        break;
                    }
                }
                int currentPosition = position < 0 ? 0 : position;
                // The lists go through a shared holder rather than the Intent; the preview screen
                // reads them from there.
                // The preview reads its lists from PreviewData (they were set on another holder).
                PreviewData.mediaList = files;
                PreviewData.selectedList = selectedFiles;
                // The preview class comes from the fragment; extras carry the start position, the
                // media type name, is_from_selection false and hideBtn true.
                Intent intent = new Intent(fragment.requireActivity(), fragment.getPreviewClass());
                intent.putExtra("current_position", currentPosition);
                intent.putExtra("mediaType", fragment.getMediaType().name());
                intent.putExtra("is_from_selection", false);
                intent.putExtra("hideBtn", true);
                fragment.launcher.launch(intent);
                return unit;
            }
        }
    }
}
