/*
 * Builds the result screen with a count of 2 and the VIDEO type, then checks the title text and
 * which screen the action button starts.
 */
package com.ralravio.datarecovery.azt.presentation.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralravio.datarecovery.azt.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.RecoveryScanningBinding;

/** After a recovery: the success text, and its button opens the recovered files of that type. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryScanningActivityTest {

    @Test
    public void showsTheResultAndOpensTheRecoveredFiles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryScanningActivity.class)
                .putExtra("value", 2).putExtra("MEDIA_TYPE", "VIDEO");
        RecoveryScanningActivity activity = Robolectric.buildActivity(RecoveryScanningActivity.class, intent).setup().get();
        // From Java, binding is seen as a lazy holder, so getValue yields the view binding and a
        // cast is needed.
        RecoveryScanningBinding binding = (RecoveryScanningBinding) activity.binding.getValue();
        assertEquals(activity.getString(R.string.video_recovered_successfully), binding.content.title.getText().toString());

        binding.content.actionButton.performClick();
        Intent next = null;
        // The next screen may start after a delay. The looper is advanced in 100 ms steps up to 30
        // times, 3 seconds of looper time, until a start is recorded.
        for (int i = 0; i < 30 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(QuadaVikActivity.class.getName(), next.getComponent().getClassName());
        // The media type passes through unchanged, so the recovered list opens on videos.
        assertEquals("VIDEO", next.getStringExtra("MEDIA_TYPE"));
    }
}
