/*
 * Holds one StorageHelper, fixed at construction, as its data source.
 */
package usecase;

import app.media2.StorageHelper;

public final class StorageRepository {
    public final StorageHelper source;

    public StorageRepository(StorageHelper source) {
        this.source = source;
    }
}
