/*
 * Holds the values for the scan-finished view: a found count, the found text, an ad placement, an
 * ad switch and an ad tag. equals, hashCode and toString work by value over all five fields.
 */
package app.scan.model;

import ads.interstitial.AdPlacement;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCompleteConfig {

    public final int count;
    public final String foundText;
    public final AdPlacement adUnit;
    public final boolean adEnabled;
    public final String adTag;

    public ScanCompleteConfig(int count, String foundText, AdPlacement adUnit, boolean adEnabled, String adTag) {

        // Only foundText is checked here. A null foundText throws at once, naming the parameter,
        // while the other reference fields are stored as given.
        Intrinsics.checkNotNullParameter(foundText, "foundText");
        this.count = count;
        this.foundText = foundText;
        this.adUnit = adUnit;
        this.adEnabled = adEnabled;
        this.adTag = adTag;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {

            return true;
        }
        else {
            if (!(other instanceof ScanCompleteConfig)) {

                return false;
            }
            else {
                ScanCompleteConfig o = (ScanCompleteConfig) other;
                if (this.count != o.count) {

                    return false;
                }
                else{
                    if (!Intrinsics.areEqual(this.foundText, o.foundText)) {

                        return false;
                    }
                    else{
                        // adUnit is compared by identity, not through equals.
                        if (this.adUnit != o.adUnit) {

                            return false;
                        }
                        else{
                            if (this.adEnabled != o.adEnabled) {

                                return false;
                            }
                            else{
                                // areEqual treats two null tags as equal and does not throw when
                                // either tag is null.
                                if (!Intrinsics.areEqual(this.adTag, o.adTag)) {

                                    return false;
                                }
                                else{

                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {

        // Fields are combined in declaration order with the multiplier 31. For example, count 2
        // and foundText "a" give (2*31 + 97)*31 = 4929 before adUnit is added.
        int hash = (Integer.hashCode(this.count) * 31 + this.foundText.hashCode()) * 31;
        // Calling hashCode with a null adUnit or a null adTag throws NullPointerException.
        hash = (this.adUnit.hashCode() + hash) * 31;
        hash = (Boolean.hashCode(this.adEnabled) + hash) * 31;
        return this.adTag.hashCode() + hash;
    }

    @Override
    public String toString() {

        // adUnit is printed under the label adId.
        return new StringBuilder("ScanCompleteConfig(count=").append(this.count).append(", foundText=").append(this.foundText)
                .append(", adId=").append(this.adUnit).append(", adEnabled=").append(this.adEnabled).append(", adTag=").append(this.adTag).append(")").toString();
    }
}
