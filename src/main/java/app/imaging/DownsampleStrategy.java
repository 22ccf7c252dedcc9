/*
 * Decides how an image's source size maps to a requested size. Each instance carries one mode
 * code, and both methods switch on it to return a scale factor and a rounding code. The four
 * preset instances cover the four modes, and DEFAULT is CENTER_OUTSIDE. Mode 0 takes FIT_CENTER's
 * results and caps the scale at 1 so it never enlarges.
 */
package app.imaging;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER;
    public static final DownsampleStrategy CENTER_INSIDE;
    public static final DownsampleStrategy CENTER_OUTSIDE;
    public static final DownsampleStrategy NONE;
    public static final DownsampleStrategy DEFAULT;
    public static final com.bumptech.glide.load.Option DOWNSAMPLE_KEY;
    public static final boolean EXACT_SCALING;
    // 0: fit without upscaling, 1: fill, 2: fit, 3: keep the original size
    public final int option;

    static {
        FIT_CENTER = new DownsampleStrategy(2);
        CENTER_INSIDE = new DownsampleStrategy(0);
        CENTER_OUTSIDE = new DownsampleStrategy(1);
        NONE = new DownsampleStrategy(3);
        DEFAULT = DownsampleStrategy.CENTER_OUTSIDE;
        // Registers the strategy as a Glide in-memory option whose default value is DEFAULT
        // (fill).
        DOWNSAMPLE_KEY = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DownsampleStrategy.DEFAULT);
        EXACT_SCALING = true;
    }

    public DownsampleStrategy(int option) {
        this.option = option;
    }

    // Returns the rounding mode code (1 or 2) used for the sample size.
    public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (option) {
            case 0:
                // A factor of exactly 1.0 means FIT_CENTER would enlarge or match the size
                // exactly, so code 2 is returned. Otherwise the code is FIT_CENTER's.
                return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0f
                        ? 2
                        : FIT_CENTER.getSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            case 1:
                return 2;
            case 2:
                return EXACT_SCALING ? 2 : 1;
            default:
                return 2;
        }
    }

    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (option) {
            case 0:
                return Math.min(1.0f, FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            case 1:
                // A source of 400x200 requested at 100x100 gives max(0.25, 0.5) = 0.5, so both
                // sides end up at least as large as requested.
                return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            case 2: {
                float min;
                if (EXACT_SCALING) {
                    // The same 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, so the whole
                    // image fits inside the request.
                    min = Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
                } else {
                    // Falls back to a power-of-two reduction
                    int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                    // Source 1000x800 into 300x300 gives max(2, 3) = 3. highestOneBit(3) is 2, so
                    // the factor is 0.5. A quotient of 0 means the source is already smaller, and
                    // then the factor is 1.
                    min = max == 0 ? 1.0f : 1.0f / Integer.highestOneBit(max);
                }
                return min;
            }
            default:
                return 1.0f;
        }
    }
}
