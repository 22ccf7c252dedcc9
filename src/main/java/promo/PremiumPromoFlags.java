package promo;

/**
 * Process-wide flags of the premium offer: premiumPromoEnabled is set when an interstitial had to be
 * loaded on demand; the premium screen then opens once (premiumPromoShown) after that ad closes.
 */
public final class PremiumPromoFlags {
    public static boolean premiumPromoEnabled;
    /**
     * Set once the premium screen is shown, so it opens only once per process.
     */
    public static boolean premiumPromoShown;
    public static boolean mainScreenOpened;

    private PremiumPromoFlags() {
    }
}
