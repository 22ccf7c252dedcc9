package app.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import app.data.AppDataStore;
import app.omid.SessionRegistry;
import app.state.VolumeState;
import refs.WeakReferenceWrapper;
import sessions.TrackedSession;
import web.AdSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {
    @Test
    public void aVolumeChangeIsPushedToEveryTrackedSession() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = context.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        WebView webView = new WebView(context);
        TrackedSession session = new TrackedSession();
        session.adSession = new AdSession();
        session.adSession.webViewRef = new WeakReferenceWrapper(webView);
        session.adSession.sessionId = "s1";
        SessionRegistry.INSTANCE.trackedSessions.add(session);
        VolumeState state = new VolumeState();
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context, new AppDataStore(), state);
        try {
            observer.onChange(false);
            long deadline = System.currentTimeMillis() + 5000;
            while (shadowOf(webView).getLastEvaluatedJavascript() == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("if(window.omidBridge!==undefined){omidBridge.setDeviceVolume(1.0,\"s1\")}",
                    shadowOf(webView).getLastEvaluatedJavascript());
            assertEquals(1.0f, state.volume, 0f);
            assertSame(SessionRegistry.INSTANCE, state.registry);
        } finally {
            SessionRegistry.INSTANCE.trackedSessions.remove(session);
            observer.executor.shutdown();
        }
    }
}
