/*
 * Saves the recovered items chosen on an earlier screen into shared media storage while showing a
 * looping animation and a status message. onCreate reads the shared SelectionStore, which must
 * already hold the items and media type. It keeps only the entries marked selected and launches a
 * BackgroundWorkCoroutine with them, or a RecoveryCoroutine when none are marked.
 * saveFileToGallery copies one file into the MediaStore collection for its media type, with a MIME
 * type from the extension and a Recovery folder path. onDestroy resets SelectionStore, and
 * onAdsReady restarts MainActivity as a fresh task.
 */
package com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;
import media.MediaFile;
import app.scan.model.MediaType;
import recovery.SelectionStore;
import app.ui.binding.SavedRecoveredBinding;
import app.work.BackgroundWorkCoroutine;
import app.work.RecoveryCoroutine;
import app.work.SavedRecoveredViewFactory;


import com.airbnb.lottie.LottieAnimationView;
import clicks.ClickDispatcher;
import com.airbnb.lottie.LottieDrawable;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class SavedRecoveredActivity extends BaseActivity {
    public static final int NONE = 0;


    /**
     * Copied from SelectionStore in onCreate; left null when the store is empty and the activity
     * finishes early.
     */
    public MediaType mediaType;
    /**
     * Holds the same list object as SelectionStore.items, not a copy, and may contain unselected
     * entries.
     */
    public List selectedItems;
    /**
     * Creates the binding on first use, which is the setContentView call in onCreate.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new SavedRecoveredViewFactory(this, 0));

    public final SavedRecoveredBinding getBinding() {
        return (SavedRecoveredBinding) bindingDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);

        // The return is needed because finish() does not stop onCreate; without it the rest of the
        // setup, including a save coroutine, would still run.
        if (SelectionStore.items.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_items_selected_to_save), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        this.mediaType = SelectionStore.mediaType;
        this.selectedItems = SelectionStore.items;

        int animationRes;
        // ordinals: 0 photo, 1 video, 2 audio, 3 other files
        switch (mediaType.ordinal()) {
            case 0:
                animationRes = R.raw.save_to_gallery;
                break;
            case 1:
                animationRes = R.raw.video_save;
                break;
            case 2:
                animationRes = R.raw.music_save;
                break;
            case 3:
                animationRes = R.raw.document_save;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        LottieAnimationView animationView = getBinding().animationView;
        animationView.setAnimation(animationRes);
        // The animation loops until the activity is closed, since save completion does not stop it
        // here.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        // Keeps only entries whose selected flag is set: with five items in the store of which two
        // are selected, selectedFiles holds those two and the toast is formatted with the count 2.
        List list = this.selectedItems;
        List<MediaFile> selectedFiles = new ArrayList<>();
        for (Object item : list) {
            if (((MediaFile) item).selected)
                selectedFiles.add((MediaFile) item);
        }

        // The animation and status text are still set up below even when nothing is selected.
        if (selectedFiles.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_items_selected_to_save), Toast.LENGTH_SHORT).show();
            // Both coroutines run in the lifecycle scope and are cancelled if the activity is
            // destroyed before they finish.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoveryCoroutine(this, null, 0));
        } else {
            Toast.makeText(this, getString(R.string.saving_items, selectedFiles.size()), Toast.LENGTH_LONG).show();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundWorkCoroutine(this, selectedFiles, null));
        }

        SavedRecoveredBinding binding = getBinding();
        binding.backButton.setOnClickListener(new ClickDispatcher(3, binding.backButton, new SavedRecoveredViewFactory(this, 1)));

        TextView statusText = binding.statusText;
        MediaType mediaType = this.mediaType;
        String statusMessage;
        // The success message is shown at once in onCreate, before any save coroutine has
        // finished.
        switch (mediaType.ordinal()) {
            case 0:
                statusMessage = getString(R.string.recovered_images_in_gallery_successfully);
                break;
            case 1:
                statusMessage = getString(R.string.recovered_videos_in_gallery_successfully);
                break;
            case 2:
                statusMessage = getString(R.string.recovered_audios_in_gallery_successfully);
                break;
            case 3:
                statusMessage = getString(R.string.recovered_files_in_gallery_successfully);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        statusText.setText(statusMessage);
    }

    @Override
    public final void onAdsReady() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task before MainActivity starts, so it
        // becomes the task's root and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Resets the shared store on every destroy, including the early exit for an empty
        // selection. The next visit therefore sees an empty list and fails the check in onCreate
        // unless a new selection is stored, and the media type falls back to PHOTO.
        SelectionStore.items = CollectionsKt.emptyList();
        SelectionStore.mediaType = MediaType.PHOTO;

    }

    /**
     * Copies one file into shared storage and returns true only after the row is inserted, all
     * bytes are written and the entry is published. It returns false when insert yields no row or
     * when any Exception occurs; in that case a row already inserted is deleted. It does blocking
     * file and provider I/O.
     */
    public static final boolean saveFileToGallery(SavedRecoveredActivity activity, File file, MediaType mediaType) {
        Pair collectionAndType;
        String mainDirectory;
        String mimeType;
        ContentResolver contentResolver = activity.getContentResolver();
        Uri collection;
        // ordinals: 0 photo, 1 video, 2 audio, 3 other files
        switch (mediaType.ordinal()) {
            case 0:
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                collectionAndType = new Pair(collection, "image");
                break;
            case 1:
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                collectionAndType = new Pair(collection, "video");
                break;
            case 2:
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                collectionAndType = new Pair(collection, "audio");
                break;
            case 3:
                // The Downloads collection exists only from API 29 (Q); older releases use the
                // generic Files table on external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                } else {
                    collection = MediaStore.Files.getContentUri("external");
                }
                collectionAndType = new Pair(collection, "application");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Uri targetCollection = (Uri) collectionAndType.getFirst();
        String mediaStoreType = (String) collectionAndType.getSecond();
        String fileName = file.getName();
        String lowerExtension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        // Only "image", "video" and "audio" have their own branch; "application" from other files
        // falls to the default, whose table also yields some text/ types.
        switch (mediaStoreType) {
            case "image":
                switch (lowerExtension) {
                    case "jpg":
                    case "jpeg":
                        mimeType = "image/jpeg";
                        break;
                    case "png":
                        mimeType = "image/png";
                        break;
                    case "gif":
                        mimeType = "image/gif";
                        break;
                    case "bmp":
                        mimeType = "image/bmp";
                        break;
                    case "webp":
                        mimeType = "image/webp";
                        break;
                    case "heic":
                    case "heif":
                        mimeType = "image/heic";
                        break;
                    default:
                        mimeType = "image/*";
                        break;
                }
                break;
            case "video":
                switch (lowerExtension) {
                    case "mp4":
                        mimeType = "video/mp4";
                        break;
                    case "avi":
                        mimeType = "video/x-msvideo";
                        break;
                    case "mkv":
                        mimeType = "video/x-matroska";
                        break;
                    case "mov":
                        mimeType = "video/quicktime";
                        break;
                    case "wmv":
                        mimeType = "video/x-ms-wmv";
                        break;
                    case "flv":
                        mimeType = "video/x-flv";
                        break;
                    case "3gp":
                        mimeType = "video/3gpp";
                        break;
                    case "webm":
                        mimeType = "video/webm";
                        break;
                    default:
                        mimeType = "video/*";
                        break;
                }
                break;
            case "audio":
                switch (lowerExtension) {
                    case "mp3":
                        mimeType = "audio/mpeg";
                        break;
                    case "wav":
                        mimeType = "audio/wav";
                        break;
                    case "aac":
                        mimeType = "audio/aac";
                        break;
                    case "ogg":
                        mimeType = "audio/ogg";
                        break;
                    case "m4a":
                        mimeType = "audio/mp4";
                        break;
                    case "flac":
                        mimeType = "audio/flac";
                        break;
                    case "wma":
                        mimeType = "audio/x-ms-wma";
                        break;
                    case "opus":
                        mimeType = "audio/opus";
                        break;
                    default:
                        mimeType = "audio/*";
                        break;
                }
                break;
            default:
                switch (lowerExtension) {
                    case "pdf":
                        mimeType = "application/pdf";
                        break;
                    case "txt":
                        mimeType = "text/plain";
                        break;
                    case "doc":
                        mimeType = "application/msword";
                        break;
                    case "docx":
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        break;
                    case "xls":
                        mimeType = "application/vnd.ms-excel";
                        break;
                    case "xlsx":
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        break;
                    case "ppt":
                        mimeType = "application/vnd.ms-powerpoint";
                        break;
                    case "pptx":
                        mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                        break;
                    case "rtf":
                        mimeType = "application/rtf";
                        break;
                    case "zip":
                        mimeType = "application/zip";
                        break;
                    case "rar":
                        mimeType = "application/x-rar-compressed";
                        break;
                    case "7z":
                        mimeType = "application/x-7z-compressed";
                        break;
                    case "tar":
                        mimeType = "application/x-tar";
                        break;
                    case "gz":
                        mimeType = "application/gzip";
                        break;
                    case "xml":
                        mimeType = "application/xml";
                        break;
                    case "json":
                        mimeType = "application/json";
                        break;
                    case "html":
                    case "htm":
                        mimeType = "text/html";
                        break;
                    case "css":
                        mimeType = "text/css";
                        break;
                    case "js":
                        mimeType = "application/javascript";
                        break;
                    case "apk":
                        mimeType = "application/vnd.android.package-archive";
                        break;
                    default:
                        mimeType = "application/octet-stream";
                        break;
                }
        }
        // An APK goes to Downloads/Recovery/APKs on every SDK level and for any mediaType, in
        // place of the per-type folder below.
        String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        if (extension.equals("apk")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mainDirectory = Environment.DIRECTORY_DOWNLOADS + "/Recovery/APKs";
            } else {
                mainDirectory = Environment.DIRECTORY_DOWNLOADS + "/Recovery/APKs";
            }
        } else {
            // Other media types each get their own standard public folder plus
            // "Recovery/Recovered"; anything that is not photo, video or audio lands in Downloads,
            // the only folder its Downloads collection accepts.
            mainDirectory = mediaType == MediaType.PHOTO ? Environment.DIRECTORY_PICTURES + "/Recovery/Recovered" : mediaType == MediaType.VIDEO ? Environment.DIRECTORY_MOVIES + "/Recovery/Recovered" : mediaType == MediaType.AUDIO ? Environment.DIRECTORY_MUSIC + "/Recovery/Recovered" : Environment.DIRECTORY_DOWNLOADS + "/Recovery/Recovered";
        }

        // Declared outside the try so the catch block can delete a row that was inserted before a
        // failure.
        Uri insertedUri = null;

        try {
            ContentValues contentValues = new ContentValues();
            // These keys are the MediaStore column names for display name, MIME type and size.
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", mimeType);
            contentValues.put("_size", file.length());
            // relative_path and is_pending exist only from API 29; with is_pending set to 1 the
            // new entry stays hidden from other apps until it is cleared after the copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", mainDirectory);
                contentValues.put("is_pending", 1);
                String extension2 = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                if (extension2.equals("apk")) {
                    // These columns hold seconds, hence the division: 12,345,678 ms becomes
                    // 12,345.
                    contentValues.put("date_added", System.currentTimeMillis() / 1000);
                    contentValues.put("date_modified", System.currentTimeMillis() / 1000);
                }
            }

            insertedUri = contentResolver.insert(targetCollection, contentValues);
            // No row was created, so there is nothing to clean up.
            if (insertedUri == null) {
                return false;
            } else {
                OutputStream outputStream = contentResolver.openOutputStream(insertedUri);
                if (outputStream == null) {
                    // Thrown so the catch below deletes the empty row that insert already created.
                    throw new IOException("Failed to create output stream");
                } else {
                    try {
                        FileInputStream inputStream = new FileInputStream(file);

                        try {
                            FileInputStream input = inputStream;
                            // Copies 8,192 bytes at a time until read returns -1 at end of file.
                            byte[] buffer = new byte[8192];
                            long totalBytes = file.length();
                            long copiedBytes = 0L;

                            int bytesRead;
                            while ((bytesRead = input.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                                copiedBytes += bytesRead;
                                // Progress is logged only for files over 5 MiB (5 × 1024 × 1024
                                // bytes), and 100L keeps the multiplication in long. Because
                                // integer division holds a percentage across several chunks, each
                                // multiple of 25 is logged repeatedly. For a 10 MiB file, 25%
                                // holds from chunk 320 (2,621,440 bytes) through chunk 332, giving
                                // 13 lines, and the first chunks log 0%.
                                if (totalBytes > 5242880L) {
                                    int progress = (int) (100L * copiedBytes / totalBytes);
                                    if (progress % 25 == 0) {
                                        Log.d("SavedRecoveredActivity", "Saving " + file.getName() + ": " + progress + "%");
                                    }
                                }
                            }
                        } catch (Throwable copyError) {
                            // closes the input while keeping the copy failure as the primary error
                            CloseableKt.closeFinally(inputStream, copyError);
                            throw copyError;
                        }
                        // Closed on the normal path; on a copy failure closeFinally has already
                        // closed it.
                        inputStream.close();
                    } catch (Throwable inputError) {
                        // Same pattern for the output stream; the rethrown error reaches the outer
                        // catch only if it is an Exception.
                        CloseableKt.closeFinally(outputStream, inputError);
                        throw inputError;
                    }

                    // The stream is closed before is_pending is cleared so the data is complete
                    // when the entry becomes visible.
                    outputStream.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues updateValues = new ContentValues();
                        updateValues.put("is_pending", 0);
                        contentResolver.update(insertedUri, updateValues, null, null);
                    } else {
                        // The scanner is given the gallery copy's path, which the inserted row holds.
                        try (Cursor cursor = contentResolver.query(insertedUri, new String[]{"_data"}, null, null, null)) {
                            // A null cursor or an empty result skips the scan, and the method
                            // still returns true.
                            if (cursor != null && cursor.moveToFirst()) {
                                MediaScannerConnection.scanFile(activity, new String[]{cursor.getString(0)}, new String[]{mimeType}, null);
                            }
                        }
                    }

                    return true;
                }
            }
        } catch (Exception e) {
            // Failures from insert, open, read, write, update or query all land here, so the
            // caller only sees false.
            e.printStackTrace();

            // Clears the pending flag first on API 29 and later, then deletes the row so no
            // partial entry is left; a failing cleanup is only logged and the result is still
            // false.
            if (insertedUri != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues cleanupValues = new ContentValues();
                        cleanupValues.put("is_pending", 0);
                        contentResolver.update(insertedUri, cleanupValues, null, null);
                    }

                    contentResolver.delete(insertedUri, null, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return false;
        }
    }
}
