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

/**
 * Callback with two roles. Variant 0 is a store edit that records a date under a user agent
 * (store, date, agent, key). Any other variant takes a new list for a recovery fragment (fragment,
 * list view, empty view, progress bar).
 */
public final class RecyclerUpdater implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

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
                // A second call for the same day adds no date and leaves the count as it is.
                if (lastDate.equals(date)) {
                    // The date is already stored; move it to this user agent if another one holds it.
                    Preferences.Key storedKey = heartBeatStore.findUserAgentKey(preferences, date);
                    // A date belongs to at most one agent. It moves from its old key to this
                    // agent's key, so the count stays the same.
                    if (storedKey != null && !storedKey.getName().equals(userAgent)) {
                        synchronized (heartBeatStore) {
                            heartBeatStore.removeDate(preferences, date);
                            Set set = (Set) JavaDataStorageKt.getOrDefault(preferences, key, new HashSet());
                            HashSet hashSet = new HashSet(set);
                            hashSet.add(date);
                            preferences.set(key, hashSet);
                        }
                    }
                } else {
                    Preferences.Key countKey = HeartBeatStore.HEART_BEAT_COUNT_KEY;
                    long count = ((Long) JavaDataStorageKt.getOrDefault(preferences, countKey, 0L)).longValue();
                    // Stored dates are capped. When adding would make 30, the oldest is evicted
                    // first. For example, 29 is evicted down to 28 and the add then writes 29, so
                    // the count never passes 29.
                    if (count + 1 == 30) {
                        // Drop the oldest stored date before a new one is added.
                        synchronized (heartBeatStore) {
                            long storedCount = ((Long) JavaDataStorageKt.getOrDefault(preferences, countKey, 0L)).longValue();
                            String oldestKeyName = "";
                            Set oldestSet = new HashSet();
                            String oldestDate = null;
                            // Every Set-valued entry is scanned. Dates compare as strings, so the
                            // smallest string counts as oldest; that matches time order only if
                            // the date format sorts lexically.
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
                            // The key is rebuilt from the owning entry's name. An agent left with
                            // an empty set still keeps its entry.
                            preferences.set(PreferencesKeys.stringSetKey(oldestKeyName), hashSet2);
                            count = storedCount - 1;
                            preferences.set(HeartBeatStore.HEART_BEAT_COUNT_KEY, count);
                        }
                    }
                    Set set2 = (Set) JavaDataStorageKt.getOrDefault(preferences, key, new HashSet());
                    // A fresh HashSet is written instead of changing the set that was read.
                    HashSet hashSet3 = new HashSet(set2);
                    hashSet3.add(date);
                    preferences.set(key, hashSet3);
                    // The count is written after any eviction, so the new date is counted once.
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
                // A null list is treated as empty.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                List currentList = baseRecoveryFragment.getAdapter().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // When nothing is shown yet, the new list is submitted unchanged.
                if (!currentList.isEmpty()) {
                    // Carry the selection state of the shown list over to the new one.
                    List list2 = currentList;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : list2) {
                        if (((ListItem) obj2).type == sortKey) {
                            arrayList.add(obj2);
                        }
                    }
                    int itemCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    if (itemCapacity < 16) {
                        itemCapacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(itemCapacity);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        MediaFile mediaFile = ((ListItem) it.next()).file;
                        // File items are keyed by id, with null when an item has no file. With
                        // duplicate ids, the later item's value wins.
                        linkedHashMap.put(mediaFile != null ? mediaFile.path : null, mediaFile != null ? Boolean.valueOf(mediaFile.selected) : null);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj3 : currentList) {
                        if (((ListItem) obj3).type == SortKey.DATE) {
                            arrayList2.add(obj3);
                        }
                    }
                    int dateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    if (dateCapacity < 16) {
                        dateCapacity = 16;
                    }
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(dateCapacity);
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ListItem listItem = (ListItem) it2.next();
                        linkedHashMap2.put(listItem.header, listItem.isSelected);
                    }
                    List list3 = list;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        ListItem listItem2 = (ListItem) it3.next();
                        SortKey itemType = listItem2.type;
                        MediaFile mediaFile2 = listItem2.file;
                        int ordinal = itemType.ordinal();
                        // Ordinal 0 items take their flag from the header map, and ordinal 1 items
                        // from the file-id map. Any other ordinal throws.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Boolean bool = (Boolean) linkedHashMap.get(mediaFile2 != null ? mediaFile2.path : null);
                            // A file is only ever marked selected here, never cleared.
                            if (bool != null ? bool.booleanValue() : false) {
                                listItem2 = ListItem.copy(listItem2, mediaFile2 != null ? new MediaFile(mediaFile2.path, mediaFile2.date, mediaFile2.size, true, mediaFile2.type) : null, false, 30);
                            }
                        } else {
                            Boolean bool2 = (Boolean) linkedHashMap2.get(listItem2.header);
                            // Header selection is always overwritten, so a header not present
                            // before becomes unselected.
                            listItem2 = ListItem.copy(listItem2, null, bool2 != null ? bool2.booleanValue() : false, 23);
                        }
                        arrayList3.add(listItem2);
                    }
                    list = arrayList3;
                }
                baseRecoveryFragment.getAdapter().submitList(list, new ListShownTask(progressBar, baseRecoveryFragment, list));
                int i;
                // Counts ITEM entries. ++i < 0 happens only on int overflow.
                if (!list.isEmpty()) {
                    i = 0;
                    for (Object obj4 : list) {
                        if (((ListItem) obj4).type == sortKey && ++i < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    i = 0;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. The list shows when at least one ITEM
                // exists, and the empty view shows otherwise.
                recyclerView.setVisibility(i > 0 ? 0 : 8);
                view.setVisibility(i == 0 ? 0 : 8);
                QuadaVikViewModel selectionViewModel = baseRecoveryFragment.getSelectionViewModel();
                MediaType mediaType = baseRecoveryFragment.getMediaType();
                Intrinsics.checkNotNullParameter(mediaType, "mediaType");
                MutableLiveData selectionCounts = selectionViewModel.selectionCounts;
                Map currentCounts = (Map) selectionCounts.getValue();
                // Counts are copied into a new map. Only this media type's entry is replaced by i;
                // other types keep their values.
                Map counts = MapsKt.toMutableMap(currentCounts == null ? MapsKt.emptyMap() : currentCounts);
                counts.put(mediaType, Integer.valueOf(i));
                selectionCounts.setValue(counts);
                return Unit.INSTANCE;
        }
    }
}
