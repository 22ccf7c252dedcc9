/*
 * Checks DownsampleStrategy scale factors and sample size for a 400x200 or 50x50 source drawn into
 * a 100x100 target.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DownsampleStrategyTest {
    @Test
    public void scaleFactorsFitFillOrKeepTheSize() {
        // FIT_CENTER takes the smaller ratio, 100/400 = 0.25; CENTER_OUTSIDE takes the larger,
        // 100/200 = 0.5.
        assertEquals(0.25f, DownsampleStrategy.FIT_CENTER.getScaleFactor(400, 200, 100, 100), 0f);
        assertEquals(0.5f, DownsampleStrategy.CENTER_OUTSIDE.getScaleFactor(400, 200, 100, 100), 0f);
        // Centre-inside never enlarges a small image.
        assertEquals(1f, DownsampleStrategy.CENTER_INSIDE.getScaleFactor(50, 50, 100, 100), 0f);
        assertEquals(2f, DownsampleStrategy.FIT_CENTER.getScaleFactor(50, 50, 100, 100), 0f);
        assertEquals(1f, DownsampleStrategy.NONE.getScaleFactor(400, 200, 100, 100), 0f);
        // The sample size for the small image is 2, even though its centre-inside scale factor is
        // 1.
        assertEquals(2, DownsampleStrategy.CENTER_INSIDE.getSampleSize(50, 50, 100, 100));
    }
}
