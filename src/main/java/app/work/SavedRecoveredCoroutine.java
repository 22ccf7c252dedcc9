/*
 * Runs one of two coroutine bodies picked by mode, reading the four generic fields with a
 * different meaning in each. In mode 0, first is a list of MediaFile, second is the
 * SavedRecoveredActivity, and savedCount and failedCount are Ref.IntRef counters shared with
 * whoever built the lambda, so the totals can be read once it finishes. In any other mode, first
 * is a Context, second a Uri, and the two counter fields carry the MIME type and the chooser
 * title. invoke builds a fresh instance through create and then runs invokeSuspend, which finishes
 * in one step because neither body suspends.
 */
package app.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity;

import media.MediaFile;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

// Mode 0 saves the recovered files and counts successes and failures; any other mode opens a share chooser.
public final class SavedRecoveredCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is treated specially; every other value takes the share branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Mode 0 adds one here per file saved; in share mode this holds the MIME type string.
     */
    public final Serializable savedCount;
    /**
     * Mode 0 adds one here per failed item; in share mode this holds the chooser title.
     */
    public final Serializable failedCount;

    public SavedRecoveredCoroutine(Object first, Object second, Serializable savedCount, Serializable failedCount, Continuation completion, int mode) {
        // Arity 2 matches invoke(scope, completion).
        super(2, completion);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.savedCount = savedCount;
        this.failedCount = failedCount;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                // The copy keeps the same fields and takes the new completion, so each invoke
                // works on its own instance.
                return new SavedRecoveredCoroutine((ArrayList) this.first, (SavedRecoveredActivity) this.second, (Ref.IntRef) this.savedCount, (Ref.IntRef) this.failedCount, completion, 0);
            default:
                // Any nonzero mode is rebuilt as mode 1, which behaves the same as every other
                // nonzero value.
                return new SavedRecoveredCoroutine((Context) this.first, (Uri) this.second, (String) this.savedCount, (String) this.failedCount, completion, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        switch (this.mode) {
            case 0:
                return ((SavedRecoveredCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SavedRecoveredCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // A failed resume result is rethrown here before any work starts.
                ResultKt.throwOnFailure(result);
                ArrayList items = (ArrayList) this.first;
                int size = items.size();
                int index = 0;
                // For three files where one is missing and another fails to save, the loop ends
                // with saved at 1 and failed at 2.
                while (index < size) {
                    MediaFile file = (MediaFile) items.get(index);
                    // The index advances before the try block, so an item that throws is still
                    // skipped instead of being retried forever.
                    index++;
                    try {
                        File source = new File(file.path);
                        // A missing or unreadable file counts as a failure without calling
                        // saveFileToGallery.
                        if (source.exists() && source.canRead()) {
                            if (SavedRecoveredActivity.saveFileToGallery(((SavedRecoveredActivity) this.second), source, file.type)) {
                                ((Ref.IntRef) this.savedCount).element++;
                                Log.d("SavedRecoveredActivity", "Saved: " + source.getName());
                            } else {
                                ((Ref.IntRef) this.failedCount).element++;
                                Log.e("SavedRecoveredActivity", "Failed to save: " + source.getName());
                            }
                        } else {
                            ((Ref.IntRef) this.failedCount).element++;
                            Log.e("SavedRecoveredActivity", "File not accessible: " + source.getPath());
                        }
                    } catch (Exception e) {
                        ((Ref.IntRef) this.failedCount).element++;
                        Log.e("SavedRecoveredActivity", "Error saving item: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                Uri uri = (Uri) this.second;
                // A null Uri throws here before any intent is built.
                Intrinsics.checkNotNull(uri);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType((String) this.savedCount);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The receiving app gets read access to the content Uri only through this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ((Context) this.first).startActivity(Intent.createChooser(intent, (String) this.failedCount));
                return Unit.INSTANCE;
        }
    }
}
