// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.persistence.FileStore (its common files).
package com.google.firebase.crashlytics.internal.persistence;

import android.content.Context;

import java.io.File;

public class FileStore {
    private final File filesDir;

    public FileStore(Context context) {
        this.filesDir = new File(context.getFilesDir(), ".crashlytics.v3");
    }

    public File getCommonFile(String filename) {
        return new File(filesDir, filename);
    }
}
