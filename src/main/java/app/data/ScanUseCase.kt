package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's settings DataStore. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** Reads the stored settings through [context]'s DataStore. */
class ScanUseCase(val context: Context)
