/*
 * Function1 callbacks for the storage permission flow, selected by kind. Kinds 0 and 1 handle two
 * variants of the permission dialog, the second logged as API 30+. Kind 2 chooses between a
 * runtime request and the all-files-access screen, and any other kind handles the settings
 * dialog's close result. In both dialog kinds a result of 0 finishes the activity, 1 proceeds, and
 * any other value does nothing. resumePermissionCheck is raised before leaving for a system
 * request, and kind 2 lowers it again on the SIMPLE path. Every branch returns Unit.
 */
package app.cleaner;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

import logging.LogUtils;

import permissions.PermissionType;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogCallback implements Function1 {
    public final int kind;
    public final CleanJunksActivity activity;

    public PermissionDialogCallback(CleanJunksActivity cleanJunksActivity, int kind) {
        this.kind = kind;
        this.activity = cleanJunksActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kept in a local because kind 1 passes SIMPLE to kind 2, and kind 2 compares against it.
        PermissionType simpleType = PermissionType.SIMPLE;
        Unit unit = Unit.INSTANCE;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                String str = cleanJunksActivity.TAG;
                LogUtils.logValue(intValue, "checkAndRequestPermission() → permission dialog result | type=", str);
                // For example, a result of 2 matches neither branch and leaves the screen as it
                // is.
                if (intValue != 0) {
                    if (intValue == 1) {
                        cleanJunksActivity.resumePermissionCheck = true;
                        Log.d(str, "checkAndRequestPermission() → launching WRITE_EXTERNAL_STORAGE permission");
                        cleanJunksActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        break;
                    }
                } else {
                    Log.d(str, "finishActivity() called → finishing");
                    cleanJunksActivity.finish();
                    break;
                }
                break;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                String str2 = cleanJunksActivity.TAG;
                LogUtils.logValue(intValue2, "checkAndRequestPermission() → permission dialog result API30+ | type=", str2);
                if (intValue2 == 0) {
                    Log.d(str2, "finishActivity() called → finishing");
                    cleanJunksActivity.finish();
                    break;
                } else if (intValue2 == 1) {
                    cleanJunksActivity.resumePermissionCheck = true;
                    // Kind 1 hands the next step to a fresh kind-2 callback on the same activity.
                    PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(cleanJunksActivity, 2);
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + cleanJunksActivity.getPackageName()));
                        // An exception from either call, such as no activity matching the settings
                        // intent, is caught and ignored, leaving the screen as it is.
                        try {
                            // Kind 2 acts only on SIMPLE, so passing PROTECTED here just logs
                            // before the settings screen opens.
                            permissionDialogCallback.invoke(PermissionType.PROTECTED);
                            cleanJunksActivity.startActivity(intent);
                        } catch (Exception unused) {
                        }
                    } else {
                        cleanJunksActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                        // Below API 30 the SIMPLE path goes straight to the runtime
                        // WRITE_EXTERNAL_STORAGE request.
                        permissionDialogCallback.invoke(simpleType);
                        break;
                    }
                }
                break;
            case 2:
                PermissionType permType = (PermissionType) obj;
                ArrayList arrayList = CleanJunksActivity.selectedJunkFiles;
                Intrinsics.checkNotNullParameter(permType, "permType");
                String str3 = cleanJunksActivity.TAG;
                Log.d(str3, "checkAndRequestPermission() → askForManagePermission result | permType=" + permType);
                // PROTECTED and any other type only log.
                if (permType == simpleType) {
                    cleanJunksActivity.resumePermissionCheck = false;
                    Log.d(str3, "checkAndRequestPermission() → SIMPLE type, launching storage permission");
                    cleanJunksActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    break;
                }
                break;
            default:
                // True means the dialog's close action was used, which ends the activity; false
                // keeps the screen open.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str4 = cleanJunksActivity.TAG;
                Log.d(str4, "checkAndRequestPermission() → settings dialog closed | closeClick=" + booleanValue);
                if (booleanValue) {
                    Log.d(str4, "finishActivity() called → finishing");
                    cleanJunksActivity.finish();
                    break;
                }
                break;
        }
        return unit;
    }
}
