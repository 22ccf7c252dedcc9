/*
 * Receives results from two activity-result launchers on the junk-clean screen, chosen by kind.
 * Kind 0 handles the storage permission request: a grant recreates the activity so the screen
 * starts over, and a denial with no rationale to show opens a settings dialog. Any other kind
 * handles a launched screen's result and finishes this activity on RESULT_OK.
 */
package app.cleaner;

import android.app.Activity;
import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import core.ActionFactory;

import java.util.ArrayList;

import logging.LogUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import helpers.CleanerHelper;

public final class LauncherResultListener implements ActivityResultCallback {
    public final int kind;
    public final CleanJunksActivity activity;

    public LauncherResultListener(CleanJunksActivity cleanJunksActivity, int kind) {
        this.kind = kind;
        this.activity = cleanJunksActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 expects the Boolean from a permission request contract; the cast fails
                // for any other type.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = cleanJunksActivity.TAG;
                Log.d(str, "permissionLauncher result | isGranted=" + booleanValue);
                if (booleanValue) {
                    Log.d(str, "permissionLauncher → permission granted, recreating activity");
                    cleanJunksActivity.recreate();
                    return;
                } else {
                    Log.d(str, "permissionLauncher → permission denied");
                    // shouldShowRequestPermissionRationale is false after the user chose not to be
                    // asked again, so only then is the settings dialog offered; an ordinary denial
                    // just returns.
                    if (!cleanJunksActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Log.d(str, "permissionLauncher → permanently denied, opening settings dialog");
                        CleanerHelper.showSettingsDialog(cleanJunksActivity, new ActionFactory(9));
                        return;
                    }
                    return;
                }
            default:
                // Other kinds expect an ActivityResult; a null result fails the parameter check.
                ActivityResult activityResult = (ActivityResult) obj;
                ArrayList arrayList = CleanJunksActivity.selectedJunkFiles;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                String str2 = cleanJunksActivity.TAG;
                int resultCode = activityResult.getResultCode();
                LogUtils.logValue(resultCode, "cleanLauncher result | resultCode=", str2);
                // Any other code leaves the activity open.
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(cleanJunksActivity.TAG, "cleanLauncher → RESULT_OK, finishing activity");
                    cleanJunksActivity.finish();
                    return;
                }
                return;
        }
    }
}
