package host;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.QueuedWork;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowStatFs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the app's host: starts the manifest's launcher activity, runs the main looper and
 * the clock as a device would, brings each activity the app starts to the front, prints it and writes
 * a PNG of it to target/screens, until the app settles on one screen. Storage access is granted, and a
 * first run's questions answered, as a user would; the app's data is kept between runs as on a phone.
 * Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Caps the run so screens that keep starting each other still end.
     */
    private static final int MAX_SCREENS = 10;
    private static final Duration SETTLE = Duration.ofSeconds(30);
    /** The app's data stays here from one run to the next, as on a phone; delete it for a first run. */
    private static final File DATA = new File("build/host-data");
    /** What a user answers on a first run: the suggested language (Done), then skipping the introduction. */
    private static final String[] USER_ANSWERS = {"btnDone", "btnSkip"};

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        // Saved data is copied in before launch, so preferences from earlier runs are read as on a
        // phone.
        copy(DATA, app.getDataDir());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File out = new File("target/screens");
        out.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // The class comes from the intent's component; settle only returns intents that have
            // one.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Settling before the PNG lets the screen reach the state it shows.
            intent = settle(app);
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + screen + ": " + activity.getClass().getName());
            writePng(activity, new File(out, screen + "-" + name + ".png"));
            // A screen is only answered when it started nothing within SETTLE.
            if (intent == null && answer(activity)) {
                intent = settle(app);
            }
            // A finishing activity is destroyed; otherwise it is only stopped and stays behind,
            // like a back stack. The last screen is left running.
            if (intent != null && activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else if (intent != null) {
                controller.pause().stop();
            }
        }
        // Runs what is still posted, then waits for apply() writes to reach disk before the data
        // is copied out.
        shadowOf(Looper.getMainLooper()).idle();
        QueuedWork.waitToFinish();
        // DATA is emptied first, so files the app removed don't come back next run.
        deleteAll(DATA);
        copy(app.getDataDir(), DATA);
    }

    /** Runs the looper and the clock for up to SETTLE, until the app starts another activity. */
    private static Intent settle(Application app) {
        for (long waited = 0; waited < SETTLE.toMillis(); waited += 500) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Started intents without a component cannot be built as activities, so they are
            // dropped.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    /** On a screen that waits for the user, taps what a user answers there on a first run. */
    private static boolean answer(Activity activity) {
        for (String answer : USER_ANSWERS) {
            // getIdentifier returns 0 when the app has no such id.
            int id = activity.getResources().getIdentifier(answer, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            // Only a visible view is tapped; the result is what performClick returns, true when a
            // click listener ran.
            if (view != null && view.isShown()) {
                System.out.println("the user taps " + answer);
                return view.performClick();
            }
        }
        return false;
    }

    private static void copy(File from, File to) throws IOException {
        // A missing source is neither a directory nor a file, so a first run copies nothing.
        if (from.isDirectory()) {
            to.mkdirs();
            for (String child : from.list()) {
                copy(new File(from, child), new File(to, child));
            }
        } else if (from.isFile()) {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void deleteAll(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static void grantStorage(Application app) {
        // A device has shared storage; Robolectric lists none until one is added.
        ShadowEnvironment.addExternalDir("external");
        // A 64 GB data partition, 40 GB of it free (4 KB blocks), where a phone's StatFs reads it.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_777_216, 10_485_760, 10_485_760);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        // All-files access is an app op, not a runtime permission, so grantPermissions does not
        // cover it.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Before the first layout the decor view can be 0 wide, and createBitmap rejects a zero
        // size, so 320×640 is used.
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless; the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
