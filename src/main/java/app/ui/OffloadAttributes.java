package app.ui;

import androidx.media3.exoplayer.audio.AudioOffloadSupport;

public final class OffloadAttributes {

    public boolean formatSupported;
    public boolean secondaryFlagB;
    public boolean secondaryFlagC;

    public OffloadAttributes(boolean formatSupported, boolean secondaryFlagB, boolean secondaryFlagC) {
        this.formatSupported = formatSupported;
        this.secondaryFlagB = secondaryFlagB;
        this.secondaryFlagC = secondaryFlagC;
    }

    /**
     * Secondary flags only count with formatSupported, so build rejects that combination instead
     * of producing it.
     */
    public AudioOffloadSupport build() {
        if (!formatSupported && (secondaryFlagB || secondaryFlagC)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new AudioOffloadSupport.Builder().setIsFormatSupported(formatSupported)
                .setIsGaplessSupported(secondaryFlagB).setIsSpeedChangeSupported(secondaryFlagC).build();
    }

    public boolean hasSecondaryAttributes() {
        return (secondaryFlagC || secondaryFlagB) && formatSupported;
    }

    /**
     * All flags start false, which always passes build.
     */
    public OffloadAttributes() {}
}
