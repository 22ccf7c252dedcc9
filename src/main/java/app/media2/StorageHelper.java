/*
 * Finds readable storage root paths and classifies files as video, image or audio by their name
 * suffix. listStorageRoots merges the primary external storage directory with the roots derived
 * from each app-specific external files directory. It uses an insertion-ordered set, so duplicates
 * are dropped and the primary root stays first. The three type tests are static, take the file as
 * an argument and compare without regard to case.
 */
package app.media2;

import android.content.Context;
import android.os.Environment;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class StorageHelper {

    /**
     * Read only by listStorageRoots, which calls getExternalFilesDirs on it.
     */
    public final Context context;

    public StorageHelper(Context context) {

        this.context = context;
    }

    /**
     * Returns distinct root paths in first-seen order. For example, primary /storage/emulated/0
     * and a files dir /storage/emulated/0/Android/data/x/files both yield /storage/emulated/0,
     * which the set keeps once.
     */
    public static final List listStorageRoots(StorageHelper helper) {

        Set roots = new LinkedHashSet();

        // The primary root is added without the canRead check that the other entries must pass.
        File storageDir = Environment.getExternalStorageDirectory();
        if (storageDir != null) {
            String rootPath = storageDir.getAbsolutePath();
            if (rootPath != null) {
                roots.add(rootPath);
            }
        }

        // Entries of the returned array can be null, for example when a storage volume is not
        // available, so each entry is checked before use.
        File[] externalFilesDirs = helper.context.getExternalFilesDirs(null);
        if (externalFilesDirs != null) {
            for (File file : externalFilesDirs) {
                if (file != null) {
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    // strip the app-specific part to get the storage root
                    int index = StringsKt.indexOf(path, "/Android/data", 0, false);
                    if (index != -1) {
                        path = path.substring(0, index);
                        Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                    }
                    // A path that begins with /Android/data cuts down to an empty string and is
                    // skipped.
                    if (path.length() > 0) {
                        File root = new File(path);
                        if (root.canRead()) {
                            roots.add(path);
                        }
                    }
                }
            }
        }
        // Copies the set into a list and keeps its order.
        return CollectionsKt.toList(roots);

    }

    /**
     * Returns true when the name ends with any of six video suffixes, ignoring case. For example,
     * CLIP.MP4 passes but clip.mp4.part does not. The name is fetched again before each test.
     */
    public static final boolean isVideoFile(StorageHelper helper, File file) {

        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        if (!StringsKt.endsWith(name, ".mkv", true)) {
            name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (!StringsKt.endsWith(name, ".mp4", true)) {
                name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (!StringsKt.endsWith(name, ".avi", true)) {
                    name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (!StringsKt.endsWith(name, ".mov", true)) {
                        name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        if (!StringsKt.endsWith(name, ".webm", true)) {
                            name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            if (!StringsKt.endsWith(name, ".3gp", true)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;

    }

    public static final boolean isImageFile(StorageHelper helper, File file) {

        // getExtension returns the text after the last dot, or an empty string when there is no
        // dot, and no list entry matches an empty string. Locale.ROOT keeps the lowercasing
        // independent of the device language.
        String lower = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        // For example, photo.JPG gives jpg and matches, while archive.jpg.zip gives zip and does
        // not. A new list is built on every call.
        return CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif", "tiff", "raw", "cr2", "nef"}).contains(lower);

    }

    /**
     * Applies the same suffix test as isVideoFile, here over seven audio suffixes, so song.FLAC
     * passes.
     */
    public static final boolean isAudioFile(StorageHelper helper, File file) {

        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        if (!StringsKt.endsWith(name, ".opus", true)) {
            name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (!StringsKt.endsWith(name, ".mp3", true)) {
                name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (!StringsKt.endsWith(name, ".aac", true)) {
                    name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (!StringsKt.endsWith(name, ".m4a", true)) {
                        name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        if (!StringsKt.endsWith(name, ".wav", true)) {
                            name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            if (!StringsKt.endsWith(name, ".flac", true)) {
                                name = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                if (!StringsKt.endsWith(name, ".ogg", true)) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;

    }
}
