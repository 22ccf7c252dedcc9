/*
 * Kotlin function object with two unrelated bodies selected by variant. Variant 0 is a DataStore
 * edit that records one heart beat date for a user agent: it moves an already stored date to that
 * agent, or adds a new date and evicts the smallest stored date once the count would reach 30. Any
 * other variant takes a new list of ListItem rows for a BaseRecoveryFragment, carries over the
 * selections shown in the adapter, submits the list, and updates the empty view and the item count
 * for the fragment's media type.
 */
package app.heartbeat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;




import kotlin.jvm.internal.Intrinsics;

import items.ListItem;

import media.MediaFile;

import model.SortKey;

import com.google.firebase.datastorage.JavaDataStorageKt;

import app.quadavik.QuadaVikViewModel;

import kotlin.Unit;

import app.scan.model.MediaType;

import app.media.selection.BaseRecoveryFragment;
import app.media.selection.ListShownTask;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class RecyclerUpdater implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The meaning of the four slots depends on the variant: a store, date, user agent and key for
     * 0, and a fragment, RecyclerView, empty view and ProgressBar otherwise.
     */
    public RecyclerUpdater(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                HeartBeatStore heartBeatStore = (HeartBeatStore) this.first;
                String date = (String) this.second;
                String userAgent = (String) this.third;
                Preferences.Key key = (Preferences.Key) this.fourth;
                MutablePreferences preferences = (MutablePreferences) obj;
                String lastDate = (String) JavaDataStorageKt.getOrDefault(preferences, HeartBeatStore.LAST_STORED_DATE_KEY, "");
                // The branch depends only on whether the date equals the last one stored, so
                // recording twice on the same day under the same agent changes nothing.
                if (lastDate.equals(date)) {
                    // The date is already stored; move it to this user agent if another one holds it.
                    Preferences.Key storedKey = heartBeatStore.findUserAgentKey(preferences, date);
                    // A null key means no set holds the date, and then nothing is written; the
                    // count is not raised in this branch either way.
                    if (storedKey != null && !storedKey.getName().equals(userAgent)) {
                        synchronized (heartBeatStore) {
                            heartBeatStore.removeDate(preferences, date);
                            Set set = (Set) JavaDataStorageKt.getOrDefault(preferences, key, new HashSet());
                            // A new set is built and written back with set, which leaves the set
                            // read from preferences unmodified.
                            HashSet hashSet = new HashSet(set);
                            hashSet.add(date);
                            preferences.set(key, hashSet);
                        }
                    }
                } else {
                    Preferences.Key countKey = HeartBeatStore.HEART_BEAT_COUNT_KEY;
                    // A missing count reads as 0.
                    long count = ((Long) JavaDataStorageKt.getOrDefault(preferences, countKey, 0L)).longValue();
                    // Eviction happens only when the count is exactly 29. For example, 29 stored
                    // dates drop to 28 by eviction, and the add below writes the count as 29
                    // again.
                    if (count + 1 == 30) {
                        // Drop the oldest stored date before a new one is added.
                        synchronized (heartBeatStore) {
                            long storedCount = ((Long) JavaDataStorageKt.getOrDefault(preferences, countKey, 0L)).longValue();
                            String oldestKeyName = "";
                            Set oldestSet = new HashSet();
                            String oldestDate = null;
                            // Every Set-valued preference is scanned, not only agent keys. The
                            // smallest date by String.compareTo wins, and on a tie the first one
                            // met is kept.
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) preferences.asMap().entrySet()) {
                                Object value = entry.getValue();
                                if (value instanceof Set) {
                                    for (String storedDate : (Set<String>) entry.getValue()) {
                                        if (oldestDate == null || oldestDate.compareTo(storedDate) > 0) {
                                            oldestDate = storedDate;
                                            oldestSet = (Set) entry.getValue();
                                            oldestKeyName = ((Preferences.Key) entry.getKey()).getName();
                                        }
                                    }
                                }
                            }
                            HashSet hashSet2 = new HashSet(oldestSet);
                            hashSet2.remove(oldestDate);
                            preferences.set(PreferencesKeys.stringSetKey(oldestKeyName), hashSet2);
                            // The count comes from the value re-read under the store lock, minus
                            // the evicted date; the add below adds one back.
                            count = storedCount - 1;
                            preferences.set(HeartBeatStore.HEART_BEAT_COUNT_KEY, count);
                        }
                    }
                    Set set2 = (Set) JavaDataStorageKt.getOrDefault(preferences, key, new HashSet());
                    HashSet hashSet3 = new HashSet(set2);
                    hashSet3.add(date);
                    preferences.set(key, hashSet3);
                    // The agent's set, the count and the last-stored date are written in the same
                    // edit, so the next call with the same date takes the first branch.
                    preferences.set(HeartBeatStore.HEART_BEAT_COUNT_KEY, count + 1);
                    preferences.set(HeartBeatStore.LAST_STORED_DATE_KEY, date);
                }
                return null;
            default:
                SortKey sortKey = SortKey.ITEM;
                BaseRecoveryFragment baseRecoveryFragment = (BaseRecoveryFragment) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                View view = (View) this.third;
                ProgressBar progressBar = (ProgressBar) this.fourth;
                List list = (List) obj;
                // A null list is treated as empty, which hides the RecyclerView and shows the
                // empty view below.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                List currentList = baseRecoveryFragment.getAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // With nothing shown there is no selection to keep, and the new list is submitted
                // as given.
                if (!currentList.isEmpty()) {
                    // Carry the selection state of the shown list over to the new one.
                    List shownList = currentList;
                    ArrayList fileItems = new ArrayList();
                    for (Object item : shownList) {
                        // Only ITEM rows carry files. Their selection is keyed by file path, a
                        // null file gives a null key, and for duplicate paths the later row wins.
                        if (((ListItem) item).type == sortKey) {
                            fileItems.add(item);
                        }
                    }
                    // The capacity is sized from the item count with a floor of 16, so small lists
                    // still get a default-sized map.
                    int itemCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(fileItems, 10));
                    if (itemCapacity < 16) {
                        itemCapacity = 16;
                    }
                    LinkedHashMap selectedByPath = new LinkedHashMap(itemCapacity);
                    Iterator fileIterator = fileItems.iterator();
                    while (fileIterator.hasNext()) {
                        MediaFile mediaFile = ((ListItem) fileIterator.next()).file;
                        selectedByPath.put(mediaFile != null ? mediaFile.path : null, mediaFile != null ? Boolean.valueOf(mediaFile.selected) : null);
                    }
                    ArrayList headerItems = new ArrayList();
                    for (Object item : currentList) {
                        // DATE rows are keyed by their header text and keep their isSelected flag.
                        if (((ListItem) item).type == SortKey.DATE) {
                            headerItems.add(item);
                        }
                    }
                    int dateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(headerItems, 10));
                    if (dateCapacity < 16) {
                        dateCapacity = 16;
                    }
                    LinkedHashMap selectedByHeader = new LinkedHashMap(dateCapacity);
                    Iterator headerIterator = headerItems.iterator();
                    while (headerIterator.hasNext()) {
                        ListItem listItem = (ListItem) headerIterator.next();
                        selectedByHeader.put(listItem.header, listItem.isSelected);
                    }
                    List newList = list;
                    ArrayList mergedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(newList, 10));
                    Iterator newIterator = newList.iterator();
                    while (newIterator.hasNext()) {
                        ListItem newItem = (ListItem) newIterator.next();
                        SortKey itemType = newItem.type;
                        MediaFile mediaFile2 = newItem.file;
                        // Ordinal 0 rows take their selection from the header map and default to
                        // false when the header is new. Ordinal 1 rows are matched by file path,
                        // and any other ordinal throws NoWhenBranchMatchedException.
                        int ordinal = itemType.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Boolean fileSelected = (Boolean) selectedByPath.get(mediaFile2 != null ? mediaFile2.path : null);
                            // Only a previously selected file is changed: its MediaFile is rebuilt
                            // with selected set to true, while an unselected or new path keeps the
                            // row as it came.
                            if (fileSelected != null ? fileSelected.booleanValue() : false) {
                                newItem = ListItem.copy(newItem, mediaFile2 != null ? new MediaFile(mediaFile2.path, mediaFile2.date, mediaFile2.size, true, mediaFile2.type) : null, false, 30);
                            }
                        } else {
                            Boolean headerSelected = (Boolean) selectedByHeader.get(newItem.header);
                            newItem = ListItem.copy(newItem, null, headerSelected != null ? headerSelected.booleanValue() : false, 23);
                        }
                        mergedItems.add(newItem);
                    }
                    list = mergedItems;
                }
                // The adapter receives the merged list, and the same list is handed to
                // ListShownTask together with the ProgressBar.
                baseRecoveryFragment.getAdapter().submitList(list, new ListShownTask(progressBar, baseRecoveryFragment, list));
                int itemCount;
                // Counts ITEM entries. ++itemCount < 0 happens only on int overflow.
                if (!list.isEmpty()) {
                    // For example, rows DATE, ITEM, ITEM, DATE, ITEM give an itemCount of 3, so
                    // the RecyclerView shows and the empty view is gone.
                    itemCount = 0;
                    for (Object item : list) {
                        if (((ListItem) item).type == sortKey && ++itemCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    itemCount = 0;
                }
                // The list shows when at least one ITEM exists, and the empty view shows otherwise.
                recyclerView.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
                view.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
                QuadaVikViewModel selectionViewModel = baseRecoveryFragment.getSelectionViewModel();
                MediaType mediaType = baseRecoveryFragment.getMediaType();
                // checkNotNullParameter throws if the fragment returns a null media type, before
                // the counts are touched.
                Intrinsics.checkNotNullParameter(mediaType, "mediaType");
                MutableLiveData selectionCounts = selectionViewModel.selectionCounts;
                Map currentCounts = (Map) selectionCounts.getValue();
                // Counts are copied into a new map. Only this media type's entry is replaced by itemCount;
                // other types keep their values.
                Map counts = MapsKt.toMutableMap(currentCounts == null ? MapsKt.emptyMap() : currentCounts);
                counts.put(mediaType, Integer.valueOf(itemCount));
                selectionCounts.setValue(counts);
                return Unit.INSTANCE;
        }
    }
}
