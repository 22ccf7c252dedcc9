/*
 * Exercises the home screen under Robolectric. Each button is checked by the intent its click
 * starts, the storage permission dialog by whether all-files access was granted, back by the exit
 * sheet, and the in-app update flow by a broadcast. Storage access is set through the shadow
 * application and the app-ops service before the activity is built, because the dialog is checked
 * right after setup.
 */
package com.ralravio.datarecovery.azt.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks, runs the main-looper work the click posted, then takes the next started intent off
     * the shadow's queue, or null if none was started.
     */
    private static Intent click(MainActivity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A device has a shared storage volume; all-files access is granted as the user would. */
    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Adds an emulated external storage directory and sets the manage-external-storage app op for
     * this app's uid and package to the given mode.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void eachHomeButtonStartsItsScreen() {
        grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Discards any intent started during setup so the first click reads its own intent.
        shadowOf(activity).getNextStartedActivity();

        // Parallel arrays: each button's expected mediaType sits at the same index, and the start
        // button scans photos like allImages.
        View[] scanButtons = {activity.binding.allImages, activity.binding.allVideos, activity.binding.allAudios, activity.binding.allOthers, activity.binding.startBtn};
        String[] mediaTypes = {"PHOTO", "VIDEO", "AUDIO", "OTHER", "PHOTO"};
        for (int i = 0; i < scanButtons.length; i++) {
            Intent scan = click(activity, scanButtons[i]);
            assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(mediaTypes[i], scan.getStringExtra("mediaType"));
        }
        assertEquals(CleanJunksActivity.class.getName(), click(activity, activity.binding.phoneCleaner).getComponent().getClassName());
        // The storage card opens the system internal-storage settings by action rather than by a
        // component.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, click(activity, activity.binding.storageView).getAction());
        assertEquals(SettingsActivity.class.getName(), click(activity, activity.binding.toolbarPDFView.ivSetting).getComponent().getClassName());
        assertEquals(PremiumActivity.class.getName(), click(activity, activity.binding.toolbarPDFView.ivPro).getComponent().getClassName());
    }

    @Test
    public void permissionDialogOnlyWithoutAccess() {
        // MODE_IGNORED leaves all-files access denied, so setup shows the dialog.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        MainActivity withoutAccess = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(withoutAccess.permissionDialog.dialog.isShowing());
        grantStorage();
        MainActivity withAccess = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With access granted the dialog is never created, so the field stays null.
        assertNull(withAccess.permissionDialog.dialog);
    }

    @Test
    public void backAsksBeforeLeaving() {
        grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the exit sheet; the activity finishes only after its confirm button
        // is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadedUpdateIsCompleted() {
        grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] completed = {false};
        // A dynamic proxy replaces the update manager: every call returns null and a call named
        // completeUpdate is recorded. The one-element array lets the lambda write to it.
        activity.setAppUpdateManager((AppUpdateManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AppUpdateManager.class},
                (proxy, method, args) -> { completed[0] |= method.getName().equals("completeUpdate"); return null; }));
        // The broadcast names this package and carries install status 11; once the looper has run
        // the receiver, completeUpdate must have been called.
        activity.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", activity.getPackageName()).putExtra("install.status", 11));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(completed[0]);
    }
}
