/*
 * Packs four unrelated two-argument functions into one class, picking the branch by the caseIndex
 * fixed at construction and casting state to what that branch needs: a SafeCollector for case 0, a
 * BaseRecoveryFragment for case 1, a char array for case 2, and a List of strings for any other
 * index. Case 0 is one step of a fold over an emission's coroutine context that counts elements
 * matching the collector's own context. Case 1 sets one media file's selected flag in the
 * fragment's adapter list, then refreshes that file's date header and the adapter's selected
 * count. Case 2 and the default find the next delimiter at or after a start index and return its
 * position and length, or null when there is none.
 */
package app.flow.internal;

import app.media.selection.BaseRecoveryFragment;
import app.media.selection.ListUpdateTask;
import items.ListItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import media.MediaFile;
import model.SortKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SelectionToggleFunction implements Function2 {
    public final int caseIndex;
    /**
     * The state must have the type that the chosen case casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object state;

    public SelectionToggleFunction(Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Any index other than 0, 1 or 2, including a negative one, falls to the default branch.
        switch (this.caseIndex) {
            case 0: {
                SafeCollector collector = (SafeCollector) this.state;
                // arg0 is the running count carried from earlier elements; arg1 is the next
                // element of the emission context.
                int count = (Integer) arg0;
                CoroutineContext.Element element = (CoroutineContext.Element) arg1;
                CoroutineContext.Key key = element.getKey();
                // This is the collector's own element under the same key, or null if its context
                // has none.
                CoroutineContext.Element existing = collector.collectContext.get(key);
                if (key == Job.Key) {
                    Job expectedParent = (Job) existing;
                    Job current = (Job) element;
                    // Walk up through scope jobs until the expected parent or a non-scope job is reached
                    while (true) {
                        if (current != null) {
                            // A ScopeCoroutine is stepped over by following its parent handle; a
                            // job with no parent handle turns current into null.
                            if (current != expectedParent && (current instanceof ScopeCoroutine)) {
                                ScopeCoroutine node = (ScopeCoroutine) current;
                                ChildHandle handle = node.getParentHandle$kotlinx_coroutines_core();
                                if (handle != null) {
                                    current = handle.getParent();
                                } else {
                                    current = null;
                                }
                            } else {
                                break;
                            }
                        } else {
                            current = null;
                            break;
                        }
                    }
                    // Example: an emission from a job whose chain of ScopeCoroutine parents ends
                    // at some other job leaves current at that job, so the check throws. A chain
                    // that leads back to expectedParent passes.
                    if (current != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The Job counts as a match only when the collector has a Job. If it has none,
                    // the walk must end at null, and the count is left unchanged.
                    if (expectedParent != null) {
                        count = count + 1;
                    }
                } else if (element != existing) {
                    // Elements are compared by reference. MIN_VALUE marks a mismatch, and later
                    // increments cannot lift it back near zero: for example, three more matches
                    // give MIN_VALUE plus 3, which is still negative.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 1: {
                BaseRecoveryFragment fragment = (BaseRecoveryFragment) this.state;
                MediaFile item = (MediaFile) arg0;
                boolean selected = (Boolean) arg1;
                // item is the file whose selection changed, and selected is the requested new
                // state for it.
                Intrinsics.checkNotNullParameter(item, "item");

                final List currentList = fragment.getAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // Counts the selected files in the list as it stands before this change; rows with
                // no file are skipped.
                int alreadySelected = 0;
                if (!currentList.isEmpty()) {
                    for (Object entry : currentList) {
                        MediaFile file = ((ListItem) entry).file;
                        // The count can only turn negative by wrapping past Integer.MAX_VALUE,
                        // which throwCountOverflow reports by throwing.
                        if (file != null && file.selected && ++alreadySelected < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                // At most 100 files may be selected at once
                if (!selected || alreadySelected < 100) {
                    // This branch is reached for any deselect, or for a select while fewer than
                    // 100 files are selected. For example, with exactly 100 selected, a request to
                    // select one more skips straight to returning Unit.
                    List currentList2 = fragment.getAdapter().getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
                    // Builds a new list instead of editing the current one. Every row whose file
                    // path equals the item's path gets a new MediaFile with the same path, date,
                    // size and type but the requested selected flag.
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList2, 10));
                    for (Object entry : currentList2) {
                        ListItem listItem2 = (ListItem) entry;
                        MediaFile file2 = listItem2.file;
                        // A row without a file compares null with the item's path.
                        boolean isSame = Intrinsics.areEqual(file2 != null ? file2.path : null, item.path);
                        if (isSame) {
                            listItem2 = ListItem.copy(listItem2, new MediaFile(listItem2.file.path, listItem2.file.date, listItem2.file.size, selected, listItem2.file.type), false, 30);
                        }
                        list.add(listItem2);
                    }
                    // A date group is matched by the file's date, which equals its header's date.
                    String dateStr = item.date;
                    // Only ITEM rows are collected, so a date header never counts toward its own
                    // group.
                    ArrayList matchingItems = new ArrayList();
                    for (Object entry : list) {
                        ListItem candidate = (ListItem) entry;
                        if (candidate.type == SortKey.ITEM) {
                            MediaFile file = candidate.file;
                            // String.valueOf turns a missing file or date into the text "null"
                            // before comparing.
                            if (String.valueOf(file != null ? file.date : null).equals(dateStr)) {
                                matchingItems.add(candidate);
                            }
                        }
                    }

                    final boolean allSelectedForDate;
                    // An empty group yields false, so a header whose date has no file rows stays
                    // unselected. For example, a group of three files with two selected gives
                    // false, and selecting the third gives true.
                    if (!matchingItems.isEmpty()) {
                        boolean allSelected = true;
                        Iterator iter = matchingItems.iterator();
                        while (iter.hasNext()) {
                            MediaFile file = ((ListItem) iter.next()).file;
                            if (file == null || !file.selected) {
                                allSelected = false;
                                break;
                            }
                        }
                        allSelectedForDate = allSelected;
                    } else {
                        allSelectedForDate = false;
                    }

                    // Only DATE rows whose header text equals the file's date are copied with the
                    // recomputed flag. All other rows are carried over as the same objects.
                    ArrayList finalListItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object entry : list) {
                        ListItem f = (ListItem) entry;
                        if (f.type == SortKey.DATE && Intrinsics.areEqual(f.header, dateStr)) {
                            f = ListItem.copy(f, null, allSelectedForDate, 23);
                        }
                        finalListItems.add(f);
                    }
                    // Recounted from the final list, so the total includes this change; for
                    // example, 5 selected before plus this select gives 6.
                    int selectedCount = 0;
                    if (!finalListItems.isEmpty()) {
                        for (Object entry : finalListItems) {
                            MediaFile file3 = ((ListItem) entry).file;
                            if (file3 != null && file3.selected && ++selectedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    // The count is stored on the adapter before submitList, so it is already set
                    // when the new list is handed over along with the ListUpdateTask.
                    fragment.getAdapter().selectedCount = selectedCount;
                    fragment.getAdapter().submitList(finalListItems, new ListUpdateTask(fragment, finalListItems, 3));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                char[] delimiters = (char[]) this.state;
                CharSequence sequence = (CharSequence) arg0;
                int startIndex = (Integer) arg1;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Finds, case-sensitively, the first position at or after startIndex that holds
                // any of the delimiter chars.
                int index = StringsKt.indexOfAny(sequence, delimiters, startIndex, false);
                // Each delimiter is a single char, so the length is always 1. For example,
                // delimiters ',' and ';' in "a;b" from 0 give Pair(1, 1).
                return index < 0 ? null : new Pair(index, 1);
            }
            default: {
                List delimitersList = (List) this.state;
                CharSequence sequence = (CharSequence) arg0;
                int startIndex2 = (Integer) arg1;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Pair result = null;
                // A single delimiter is found with a plain case-sensitive indexOf instead of the
                // scan below.
                if (delimitersList.size() == 1) {
                    int count = delimitersList.size();
                    if (count == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (count != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String delimiter = (String) delimitersList.get(0);
                    int indexOf = StringsKt.indexOf(sequence, delimiter, startIndex2, false);
                    if (indexOf >= 0) {
                        result = new Pair(indexOf, delimiter);
                    }
                } else {
                    // A negative start is clamped to 0. The range runs up to sequence.length()
                    // inclusive, so a start beyond the length gives an empty range and a null
                    // result.
                    int currentIndex = startIndex2 < 0 ? 0 : startIndex2;
                    IntProgression indices = new IntRange(currentIndex, sequence.length());
                    Object loopResult = null;
                    if (sequence instanceof String) {
                        int step = indices.getStep();
                        if (step > 0 && currentIndex <= indices.getLast() || step < 0 && indices.getLast() <= currentIndex) {
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first match wins. For example, with ["a", "ab"], a position
                                // starting "ab" reports "a".
                                Iterator candidates = delimitersList.iterator();
                                while (true) {
                                    if (candidates.hasNext()) {
                                        Object next = candidates.next();
                                        String delimiter = (String) next;
                                        if (StringsKt.regionMatches(delimiter, 0, (String) sequence, currentIndex, delimiter.length(), false)) {
                                            loopResult = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                String found = (String) loopResult;
                                if (found != null) {
                                    loopResult = new Pair(currentIndex, found);
                                    break;
                                } else if (currentIndex == indices.getLast()) {
                                    break;
                                } else {
                                    loopResult = null;
                                    // An IntRange always has step 1, so the scan moves one char
                                    // ahead.
                                    currentIndex += step;
                                }
                            }
                            result = (Pair) loopResult;
                        }
                    } else {
                        // Runs the same scan for a CharSequence that is not a String, using the
                        // general region comparison.
                        int step2 = indices.getStep();
                        if (step2 > 0 && currentIndex <= indices.getLast() || step2 < 0 && indices.getLast() <= currentIndex) {
                            while (true) {
                                Iterator candidates2 = delimitersList.iterator();
                                while (true) {
                                    if (candidates2.hasNext()) {
                                        Object next2 = candidates2.next();
                                        String delimiter2 = (String) next2;
                                        if (StringsKt.regionMatchesImpl(delimiter2, 0, sequence, currentIndex, delimiter2.length(), false)) {
                                            loopResult = next2;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                String found2 = (String) loopResult;
                                if (found2 != null) {
                                    loopResult = new Pair(currentIndex, found2);
                                    break;
                                } else if (currentIndex == indices.getLast()) {
                                    break;
                                } else {
                                    loopResult = null;
                                    currentIndex += step2;
                                }
                            }
                            result = (Pair) loopResult;
                        }
                    }
                }
                // Turns the (index, delimiter) pair into (index, delimiter length). For example,
                // "a,b;c" with [",", ";"] from 2 finds ";" at 3 and returns Pair(3, 1).
                return result != null ? new Pair(result.getFirst(), ((String) result.getSecond()).length()) : null;
            }
        }
    }
}
