/*
 * Mutable holder of three offload flags that is validated and turned into an AudioOffloadSupport;
 * the gapless and speed-change flags are accepted only when the format flag is true.
 */
package app.ui;

import androidx.media3.exoplayer.audio.AudioOffloadSupport;

public final class OffloadAttributes {

    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public OffloadAttributes(boolean formatSupported, boolean gaplessSupported, boolean speedChangeSupported) {
        this.formatSupported = formatSupported;
        this.gaplessSupported = gaplessSupported;
        this.speedChangeSupported = speedChangeSupported;
    }

    public AudioOffloadSupport build() {
        // For example, (false, true, false) throws, while (false, false, false) builds an
        // all-unsupported result.
        if (!formatSupported && (gaplessSupported || speedChangeSupported)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new AudioOffloadSupport.Builder().setIsFormatSupported(formatSupported)
                .setIsGaplessSupported(gaplessSupported).setIsSpeedChangeSupported(speedChangeSupported).build();
    }

    public boolean hasSecondaryAttributes() {
        // True only when the format is supported and at least one secondary flag is set; (true,
        // false, false) gives false.
        return (speedChangeSupported || gaplessSupported) && formatSupported;
    }

    public OffloadAttributes() {}
}
