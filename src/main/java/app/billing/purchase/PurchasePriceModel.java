/*
 * Immutable holder for one formatted price string, the value carried by PurchaseManager's price
 * state flow. Equality and hash depend only on price, so compareAndSet matches by content and
 * setting an equal price does not emit again.
 */
package app.billing.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePriceModel {
    public final String price;

    public PurchasePriceModel(String str) {
        this.price = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasePriceModel)) {
            return false;
        }
        PurchasePriceModel other = (PurchasePriceModel) obj;
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.price.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasePriceModel(price=" + this.price + ")";
    }

}
