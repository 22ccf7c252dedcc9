// Stand-in for firebase-common's datastorage.JavaDataStorage (Firebase is not served): blocking reads and edits of a real preferences DataStore.
package com.google.firebase.datastorage;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

public final class JavaDataStorage {
    private final DataStore<Preferences> dataStore;

    public JavaDataStorage(Context context, String name) {
        this.dataStore = PreferenceDataStoreFactory.INSTANCE.create(
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name));
    }

    public Preferences editSync(Function1<MutablePreferences, Unit> transform) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    PreferencesKt.edit(dataStore, (preferences, inner) -> transform.invoke(preferences), continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<Preferences.Key<?>, Object> getAllSync() {
        try {
            Preferences preferences = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    FlowKt.first(dataStore.getData(), continuation));
            return preferences.asMap();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
