package app.billing.purchase;

import mg.j;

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
        if (!j.a(this.price, other.price)) {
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
        return com.google.android.gms.internal.measurement.a_2.h("PurchasePriceModel(price=", this.price, ")");
    }

}
