/*
 * Builds the restore result screen with a count of 3 and AUDIO, taps continue, and reads the
 * intent the shadow recorded instead of launching it.
 */
package com.ralravio.datarecovery.azt.presentation.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.RestoreResultBinding;

/** The continue button goes on to the recovery result screen with the count and type this screen got. */
@RunWith(RobolectricTestRunner.class)
public class RestoreResultActivityTest {

    @Test
    public void continueOpensTheRecoveryResultWithTheSameCountAndType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestoreResultActivity.class)
                .putExtra("value", 3).putExtra("MEDIA_TYPE", "AUDIO");
        RestoreResultActivity activity = Robolectric.buildActivity(RestoreResultActivity.class, intent).setup().get();

        ((RestoreResultBinding) activity.binding.getValue()).continueButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecoveryScanningActivity.class.getName(), next.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check instead of matching a real
        // count.
        assertEquals(3, next.getIntExtra("value", -1));
        assertEquals("AUDIO", next.getStringExtra("MEDIA_TYPE"));
        // Continue also finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
