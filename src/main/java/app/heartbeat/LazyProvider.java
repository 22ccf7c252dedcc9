/*
 * Provider whose get result depends on the variant. Variant 0 builds a HeartBeatStore from a
 * Context and a persistence key, variant 1 runs a Component's factory against a
 * RestrictedComponentContainer over a ComponentRuntime, and any other variant builds a
 * DataCollectionConfigStorage. The untyped first and second fields hold the arguments for
 * whichever variant is chosen, so their types must match the casts in get.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class LazyProvider implements Provider {
    public final int variant;
    public final Object first;
    public final Object second;

    public LazyProvider(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Used for the config storage path: first holds the Context and second the FirebaseApp,
     * matching the casts in createConfigStorage.
     */
    public LazyProvider(FirebaseApp app, Context context) {
        this.variant = 2;
        this.second = app;
        this.first = context;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new HeartBeatStore((Context) this.first, (String) this.second);
            case 1:
                ComponentRuntime runtime = (ComponentRuntime) this.first;
                Component component = (Component) this.second;
                return component.getFactory().create(new RestrictedComponentContainer(component, runtime));
            default:
                return this.createConfigStorage();
        }
    }

    /**
     * The default-enabled flag is resolved in order: the stored preference if its key exists, then
     * the manifest meta-data entry, then true.
     */
    private final DataCollectionConfigStorage createConfigStorage() {
        boolean enabled = true;
        String persistenceKey = ((FirebaseApp) this.second).getPersistenceKey();
        Publisher publisher = (Publisher) ((FirebaseApp) this.second).get(Publisher.class);
        DataCollectionConfigStorage storage = new DataCollectionConfigStorage();
        Context context = (Context) this.first;
        // Device-protected storage is readable before the user unlocks the device, so the flag can
        // be read during direct boot.
        context = ContextCompat.createDeviceProtectedStorageContext(context);
        // The file name is the prefix plus the persistence key, so each app instance reads its own
        // file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:".concat(String.valueOf(persistenceKey)), Context.MODE_PRIVATE);
        // contains is checked first because getBoolean with a default of true cannot tell a stored
        // true from a missing key.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no stored preference exists.
            try {
                // A NameNotFoundException from the lookup is swallowed and leaves enabled at true.
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    enabled = true;
                } else {
                    // Without GET_META_DATA, metaData is not filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // Any of these can be missing, and then the flag keeps its default of true.
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        storage.dataCollectionDefaultEnabled = enabled;
        return storage;
    }
}
