package com.ralravio.datarecovery.azt.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Every activity of the manifest opens with its layout, given the extras its callers pass. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AllActivitiesStartTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> activities() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        String pkg = manifest.getAttribute("package");
        NodeList nodes = manifest.getElementsByTagName("activity");
        List<Object[]> names = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            String name = ((Element) nodes.item(i)).getAttribute("android:name");
            names.add(new Object[]{name.startsWith(".") ? pkg + name : name});
        }
        return names;
    }

    private final String name;

    public AllActivitiesStartTest(String name) {
        this.name = name;
    }

    /** The extras the app's own callers put on the intent. */
    private Intent intent() {
        Intent intent = new Intent();
        String simple = name.substring(name.lastIndexOf('.') + 1);
        switch (simple) {
            case "ScanningActivity":
                return intent.putExtra("mediaType", "PHOTO");
            case "AlbumMediaActivity":
                return intent.putExtra("type", "PHOTO").putExtra("count", 0);
            case "MediaActivity":
                return intent.putExtra("type", "PHOTO").putExtra("value", 0).putExtra("count", 0).putExtra("all_files", true);
            case "OtherAlbumActivity":
                return intent.putExtra("mediaType", "AUDIO");
            case "MediaPreviewActivity":
                return intent.putExtra("current_position", 0).putExtra("mediaType", "PHOTO").putExtra("is_from_selection", false);
            case "RecoveryScanningActivity":
            case "RestoreResultActivity":
                return intent.putExtra("value", 0).putExtra("MEDIA_TYPE", "PHOTO");
            case "QuadaVikActivity":
                return intent.putExtra("MEDIA_TYPE", "PHOTO");
            default:
                return intent;
        }
    }

    @Test
    public void reachesResumed() throws Exception {
        // A device has a shared storage volume; storage access is granted as the user would.
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
    }
}
