package host;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the app's host: starts the manifest's launcher activity, runs the main looper and
 * the clock as a device would, brings each activity the app starts to the front, prints it and writes
 * a PNG of it to target/screens, until the app settles on one screen. Storage access is granted as a
 * user would grant it. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final int MAX_SCREENS = 10;
    private static final Duration SETTLE = Duration.ofSeconds(30);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File out = new File("target/screens");
        out.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            intent = null;
            // Runs the looper and the clock for up to SETTLE, until the activity starts another one.
            for (long waited = 0; waited < SETTLE.toMillis() && intent == null; waited += 500) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                intent = shadowOf(app).getNextStartedActivity();
                while (intent != null && intent.getComponent() == null) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            writePng(activity, new File(out, screen + "-" + name + ".png"));
            if (intent != null && activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else if (intent != null) {
                controller.pause().stop();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantStorage(Application app) {
        // A device has shared storage; Robolectric lists none until one is added.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
