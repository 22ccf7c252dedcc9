/*
 * Toggles the selection of every file row sharing a group key, and updates the matching header
 * row, by building a new list for the adapter instead of changing rows in place. It counts
 * selected files across the whole list and decides from the tapped group whether to select or
 * clear. It then checks the cap: when the cap is already reached it only shows a toast; when the
 * group has more unselected files than the cap leaves room for, it selects just that many in list
 * order. Each path that changes the list recounts selected files into adapter.selectedCount before
 * calling submitList.
 */
package app.media.selection;

import android.widget.Toast;

import com.ralravio.datarecovery.azt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import items.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import media.MediaFile;
import kotlin.jvm.internal.Intrinsics;
import model.SortKey;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;

/**
 * Adapter callback that dispatches on kind: kind 0 toggles the selection of one date group with a
 * cap of 100 selected items, any other kind forwards a Throwable to the receiver it holds.
 */
public final class GroupSelectionCallback extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch in invoke; setUpList passes 0.
     */
    public final int kind;

    /**
     * arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl. The receiver
     * is read back in invoke as a BaseRecoveryFragment for kind 0 and as a CompletableJob for any
     * other kind.
     */
    public GroupSelectionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // The argument is the group key of the tapped header; it is compared with
                    // String.valueOf(file.date), so a file with no group key matches only the
                    // literal text "null".
                    String groupKey = (String) obj;
                    Intrinsics.checkNotNullParameter(groupKey, "p0");
                    BaseRecoveryFragment baseRecoveryFragment = (BaseRecoveryFragment) this.receiver;
                    // This boxed cap is used only as a format argument in the toasts; the
                    // arithmetic below uses the literal 100, so both must change together.
                    Integer limit = 100;
                    List currentList = baseRecoveryFragment.getAdapter().getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    boolean empty = currentList.isEmpty();
                    int selectedAfter = 0;
                    int selectedCount;
                    // Number of items that are already selected across the whole list
                    if (empty) {
                        selectedCount = 0;
                    } else {
                        Iterator iterator = currentList.iterator();
                        selectedCount = 0;
                        while (iterator.hasNext()) {
                            MediaFile file = ((ListItem) iterator.next()).file;
                            // ++selectedCount < 0 catches int wraparound; throwCountOverflow
                            // throws, so the throw null after it is never reached.
                            if (file != null && file.selected && ++selectedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The group gets selected if it still has an unselected item, otherwise it gets cleared
                    boolean select;
                    l1: {
                        if (!currentList.isEmpty()) {
                            // Example: a group of three files with two selected gives select true,
                            // so the tap fills the group. With all three selected it gives false
                            // and the tap clears the group. A key that matches no file also gives
                            // false.
                            for (ListItem item : (List<ListItem>) currentList) {
                                MediaFile file = item.file;
                                if (String.valueOf(file != null ? file.date : null).equals(groupKey)) {
                                    MediaFile file1 = item.file;
                                    if (file1 != null && !file1.selected) {
                                        select = true;
                                        break l1;
                                    }
                                }
                            }
                        }
                        select = false;
                    }
                    // Header rows carry type DATE and their item.header equals the group key, so they
                    // are matched by key, while file rows are matched by groupKey.
                    SortKey dateKey = SortKey.DATE;
                    if (select) {
                        int groupUnselected;
                        if (currentList.isEmpty()) {
                            groupUnselected = 0;
                        } else {
                            Iterator iterator = currentList.iterator();
                            groupUnselected = 0;
                            while (iterator.hasNext()) {
                                ListItem item = (ListItem) iterator.next();
                                MediaFile file = item.file;
                                if (String.valueOf(file != null ? file.date : null).equals(groupKey)) {
                                    MediaFile file1 = item.file;
                                    if (file1 != null && !file1.selected && ++groupUnselected < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                        // Example: with 95 selected, remaining is 5. A group with 3 unselected
                        // files falls through to the full select path, while a group with 8 takes
                        // the partial path and selects 5. With 100 or more selected, only the
                        // toast is shown and the list is left untouched.
                        int remaining = 100 - selectedCount;
                        if (remaining <= 0) {
                            Toast.makeText(baseRecoveryFragment.requireContext(),
                                    baseRecoveryFragment.getString(R.string.maximum_items_already_selected, limit), Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }
                        if (groupUnselected > remaining) {
                            Toast.makeText(baseRecoveryFragment.requireContext(),
                                    baseRecoveryFragment.getString(R.string.only_more_items_can_be_selected_limit, Integer.valueOf(remaining),
                                    limit), Toast.LENGTH_SHORT).show();
                            // Select only as many items of the group as the limit still allows
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                            Iterator iterator = currentList.iterator();
                            int added = 0;
                            while (iterator.hasNext()) {
                                ListItem item = (ListItem) iterator.next();
                                SortKey type = item.type;
                                MediaFile file = item.file;
                                if (type == dateKey && Intrinsics.areEqual(item.header, groupKey)) {
                                    // The header row is copied with false, rather than with select
                                    // as in the full path below.
                                    item = ListItem.copy(item, null, false, 23);
                                } else if (String.valueOf(file != null ? file.date : null).equals(groupKey) && file != null && !file.selected
                                        && added < remaining) {
                                    added++;
                                    // A new MediaFile with selected true replaces the old one, so
                                    // the objects in the current list are not modified.
                                    item = ListItem.copy(item, new MediaFile(file.path, file.date, file.size, true, file.type), false, 30);
                                }
                                list.add(item);
                            }
                            if (!list.isEmpty()) {
                                int size = list.size();
                                int index = 0;
                                while (index < size) {
                                    Object next = list.get(index);
                                    index++;
                                    MediaFile file = ((ListItem) next).file;
                                    if (file != null && file.selected && ++selectedAfter < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // selectedAfter is recounted from the new list rather than added up;
                            // after the partial path in the example above it is 95 plus 5, which
                            // is 100. It is stored on the adapter before submitList gets the new
                            // list and a ListUpdateTask holding that same list.
                            baseRecoveryFragment.getAdapter().selectedCount = selectedAfter;
                            baseRecoveryFragment.getAdapter().submitList(list, new ListUpdateTask(baseRecoveryFragment, list, 4));
                            return Unit.INSTANCE;
                        }
                    }
                    // This full path runs when clearing, or when selecting a group that fits under
                    // the cap. Every file row of the group and its header row get the value of
                    // select.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                    for (ListItem item : (List<ListItem>) currentList) {
                        SortKey type = item.type;
                        MediaFile file = item.file;
                        if (type == dateKey && Intrinsics.areEqual(item.header, groupKey)) {
                            item = ListItem.copy(item, null, select, 23);
                        } else if (String.valueOf(file != null ? file.date : null).equals(groupKey)) {
                            // Group rows with no file stay without one; file rows get a fresh
                            // MediaFile carrying the new flag.
                            item = ListItem.copy(item, file != null ? new MediaFile(file.path, file.date, file.size, select, file.type) : null, false, 30);
                        }
                        list.add(item);
                    }
                    if (!list.isEmpty()) {
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object next = list.get(index);
                            index++;
                            MediaFile file = ((ListItem) next).file;
                            if (file != null && file.selected && ++selectedAfter < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Example: with 14 selected, 4 of them in the group being cleared,
                    // selectedAfter is 10.
                    baseRecoveryFragment.getAdapter().selectedCount = selectedAfter;
                    baseRecoveryFragment.getAdapter().submitList(list, new ListUpdateTask(baseRecoveryFragment, list, 5));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other kind completes the receiver job exceptionally with the given
                    // Throwable and returns Unit; a non-Throwable argument fails this cast.
                    Throwable throwable = (Throwable) obj;
                    ((CompletableJob) this.receiver).completeExceptionally(throwable);
                    return Unit.INSTANCE;
                }
        }
    }
}
