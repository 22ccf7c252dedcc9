package app.flow.internal;

import app.coroutines.ContextElement;
import app.coroutines.ContextKey;
import app.collect.IterableUtils;
import app.media.selection.BaseRecoveryFragment;
import app.media.selection.SelectionUpdateCallback;
import media.MediaFile;
import scope.ChildJob;
import coroutine.dispatch.ChildHandle;
import coroutine.dispatch.HandleRegistry;
import coroutine.dispatch.Job;
import coroutine.dispatch.JobKey;
import listing.ListItem;
import collections.CollectionUtils;
import functions.SuspendFunction2;
import runtime.Intrinsics;
import model.SortKey;
import ranges.IntProgression;
import ranges.IntRange;
import text.StringMatchUtils;
import text.StringUtils;
import core.ButtonOption;
import core.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Two-argument function whose body is chosen by caseIndex. The state field carries what each case
 * needs: a collector, a fragment, a char array or a list of strings.
 */
public final class SwitchingFunction2 implements SuspendFunction2 {
    public final int caseIndex;
    public final Object state;

    public SwitchingFunction2(Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                // Folds one context element into a running count. A matching Job adds one, and any
                // other element that differs from the collector's forces Integer.MIN_VALUE.
                ObservableCollection collector = (ObservableCollection) this.state;
                int count = (Integer) arg0;
                ContextElement element = (ContextElement) arg1;
                ContextKey key = element.getKey();
                ContextElement existing = collector.context.get(key);
                // The emitting job does not have to be identical to the collector's job. It may
                // sit below it behind scope jobs, so it is compared only after walking up.
                if (key == JobKey.KEY) {
                    Job expectedParent = (Job) existing;
                    Job current = (Job) element;
                    // Walk up through scope jobs until the expected parent or a non-scope job is reached
                    while (true) {
                        if (current != null) {
                            if (current != expectedParent && (current instanceof ChildJob)) {
                                ChildJob node = (ChildJob) current;
                                ChildHandle handle = (ChildHandle) HandleRegistry.handles.get(node);
                                if (handle != null) {
                                    current = handle.getParent();
                                } else {
                                    // If no handle is registered, the walk ends with null, which
                                    // then matches only when no parent is expected.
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
                    // Reaching a different job means the value was emitted from a coroutine other
                    // than the collector's.
                    if (current != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // With no job in the collector context, the count is left unchanged.
                    if (expectedParent != null) {
                        count = count + 1;
                    }
                } else if (element != existing) {
                    // Integer.MIN_VALUE marks a mismatch and stays negative after later
                    // increments, unlike any count that starts from zero.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 1: {
                // Toggles one media file's selection, refreshes the checked flag of its date
                // header and resubmits the list.
                BaseRecoveryFragment fragment = (BaseRecoveryFragment) this.state;
                MediaFile item = (MediaFile) arg0;
                boolean selected = (Boolean) arg1;
                Intrinsics.checkNotNullParameter(item, "item");

                final List currentList = fragment.getAdapter().differ.currentList;
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                int alreadySelected = 0;
                if (!currentList.isEmpty()) {
                    for (Object entry : currentList) {
                        MediaFile file = ((ListItem) entry).mediaFile;
                        // A pre-increment that turns negative means the count overflowed int, and
                        // that throws.
                        if (file != null && file.selected && ++alreadySelected < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                // At most 100 files may be selected at once
                if (!selected || alreadySelected < 100) {
                    // Reached when deselecting, or when selecting with fewer than 100 already
                    // selected. Otherwise the list is left as it is.
                    List currentList2 = fragment.getAdapter().differ.currentList;
                    Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
                    ArrayList list = new ArrayList(IterableUtils.capacityFor(currentList2, 10));
                    for (Object entry : currentList2) {
                        ListItem listItem2 = (ListItem) entry;
                        MediaFile file2 = listItem2.mediaFile;
                        // Items are matched by file id, so every item with that id takes the new
                        // selected flag.
                        boolean isSame = Intrinsics.areEqual(file2 != null ? file2.id : null, item.id);
                        if (isSame) {
                            listItem2 = ListItem.copy(listItem2, MediaFile.withSelected(listItem2.mediaFile, selected), false, 30);
                        }
                        list.add(listItem2);
                    }
                    // The toggled file's name is the key compared with both the item file names
                    // and the header dates.
                    String dateStr = item.name;
                    ArrayList matchingItems = new ArrayList();
                    for (Object entry : list) {
                        ListItem candidate = (ListItem) entry;
                        if (candidate.type == SortKey.ITEM) {
                            MediaFile file = candidate.mediaFile;
                            // String.valueOf turns a missing file or name into the text "null"
                            // before comparing.
                            if (String.valueOf(file != null ? file.name : null).equals(dateStr)) {
                                matchingItems.add(candidate);
                            }
                        }
                    }

                    final boolean allSelectedForDate;
                    // With no matching items, the header is unchecked rather than counted as all
                    // selected.
                    if (!matchingItems.isEmpty()) {
                        boolean allSelected = true;
                        Iterator iter = matchingItems.iterator();
                        while (iter.hasNext()) {
                            MediaFile file = ((ListItem) iter.next()).mediaFile;
                            if (file == null || !file.selected) {
                                allSelected = false;
                                break;
                            }
                        }
                        allSelectedForDate = allSelected;
                    } else {
                        allSelectedForDate = false;
                    }

                    ArrayList finalListItems = new ArrayList(IterableUtils.capacityFor(list, 10));
                    for (Object entry : list) {
                        ListItem f = (ListItem) entry;
                        // Only the header whose date equals the key is rewritten. Other headers
                        // keep their flag.
                        if (f.type == SortKey.DATE && Intrinsics.areEqual(f.date, dateStr)) {
                            f = ListItem.copy(f, null, allSelectedForDate, 23);
                        }
                        finalListItems.add(f);
                    }
                    // Counted from the final list, so the total includes the toggle just made.
                    int selectedCount = 0;
                    if (!finalListItems.isEmpty()) {
                        for (Object entry : finalListItems) {
                            MediaFile file3 = ((ListItem) entry).mediaFile;
                            if (file3 != null && file3.selected && ++selectedCount < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    fragment.getAdapter().selectedCount = selectedCount;
                    fragment.getAdapter().submitList(finalListItems, new SelectionUpdateCallback(fragment, finalListItems, 3));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Finds the first delimiter character at or after startIndex. A hit is reported as
                // its index with length 1, and no hit as null.
                char[] delimiters = (char[]) this.state;
                CharSequence sequence = (CharSequence) arg0;
                int startIndex = (Integer) arg1;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                int index = StringUtils.indexOfAnyChar(sequence, delimiters, startIndex, false);
                return index < 0 ? null : new ButtonOption(index, 1);
            }
            default: {
                // Finds the earliest occurrence of any string delimiter at or after startIndex and
                // reports its index and length, or null.
                List delimitersList = (List) this.state;
                CharSequence sequence = (CharSequence) arg0;
                int startIndex2 = (Integer) arg1;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                ButtonOption result = null;
                // A single delimiter uses a plain index search instead of trying every position.
                if (delimitersList.size() == 1) {
                    int count = delimitersList.size();
                    if (count == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (count != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String delimiter = (String) delimitersList.get(0);
                    int indexOf = StringUtils.indexOf(sequence, delimiter, startIndex2, false, 4);
                    if (indexOf >= 0) {
                        result = new ButtonOption(indexOf, delimiter);
                    }
                } else {
                    // A negative start is clamped to 0. A start past the length gives an empty
                    // range and a null result.
                    int currentIndex = startIndex2 < 0 ? 0 : startIndex2;
                    IntProgression indices = new IntRange(currentIndex, sequence.length(), 1);
                    Object loopResult = null;
                    // Strings use the String-specific region match and other sequences use the
                    // generic one. The scanning logic is the same in both branches.
                    if (sequence instanceof String) {
                        int step = indices.step;
                        if (step > 0 && currentIndex <= indices.last || step < 0 && indices.last <= currentIndex) {
                            while (true) {
                                // At each position, delimiters are tried in list order and the
                                // first match wins, even if a longer one would also match.
                                Iterator candidates = delimitersList.iterator();
                                while (true) {
                                    if (candidates.hasNext()) {
                                        Object next = candidates.next();
                                        String delimiter = (String) next;
                                        if (StringMatchUtils.regionMatches(delimiter, 0, (String) sequence, currentIndex, delimiter.length(), false)) {
                                            loopResult = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                String found = (String) loopResult;
                                if (found != null) {
                                    loopResult = new ButtonOption(currentIndex, found);
                                    break;
                                } else if (currentIndex == indices.last) {
                                    break;
                                } else {
                                    loopResult = null;
                                    currentIndex += step;
                                }
                            }
                            result = (ButtonOption) loopResult;
                        }
                    } else {
                        int step2 = indices.step;
                        if (step2 > 0 && currentIndex <= indices.last || step2 < 0 && indices.last <= currentIndex) {
                            while (true) {
                                Iterator candidates2 = delimitersList.iterator();
                                while (true) {
                                    if (candidates2.hasNext()) {
                                        Object next2 = candidates2.next();
                                        String delimiter2 = (String) next2;
                                        if (StringUtils.regionMatches(delimiter2, 0, sequence, currentIndex, delimiter2.length(), false)) {
                                            loopResult = next2;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                String found2 = (String) loopResult;
                                if (found2 != null) {
                                    loopResult = new ButtonOption(currentIndex, found2);
                                    break;
                                } else if (currentIndex == indices.last) {
                                    break;
                                } else {
                                    loopResult = null;
                                    currentIndex += step2;
                                }
                            }
                            result = (ButtonOption) loopResult;
                        }
                    }
                }
                // The matched string is replaced by its length, so callers get an index and a
                // length from both branches.
                return result != null ? new ButtonOption(result.first, ((String) result.second).length()) : null;
            }
        }
    }
}
