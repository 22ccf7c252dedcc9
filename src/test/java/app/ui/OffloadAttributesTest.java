/*
 * Checks that building offload support copies the three flags in the order format, gapless, speed
 * change. Asking for speed change while the format is unsupported throws IllegalStateException.
 */
package app.ui;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.audio.AudioOffloadSupport;

import org.junit.Test;

public class OffloadAttributesTest {
    @Test
    public void secondaryFlagsNeedTheFormatSupported() {
        AudioOffloadSupport support = new OffloadAttributes(true, true, false).build();
        assertTrue(support.isFormatSupported && support.isGaplessSupported && !support.isSpeedChangeSupported);
        assertThrows(IllegalStateException.class, () -> new OffloadAttributes(false, false, true).build());
    }
}
