package usecase;

import app.media2.StorageHelper;

public final class ItemHolder {
    public final StorageHelper source;

    public ItemHolder(StorageHelper source) {
        this.source = source;
    }
}
