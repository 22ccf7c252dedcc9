package app.ui;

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
    public OffloadSupport build() {
        if (!formatSupported && (secondaryFlagB || secondaryFlagC)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public boolean hasSecondaryAttributes() {
        return (secondaryFlagC || secondaryFlagB) && formatSupported;
    }

    /**
     * All flags start false, which always passes build.
     */
    public OffloadAttributes() {}
}
