/*
 * Pairs a position with a value, which may be null. Equality needs both the same index and equal
 * values. The hash is index * 31 plus the value's hash, or 0 for null: for example (2, "a") gives
 * 2*31 + 97 = 159, and (2, null) gives 62.
 */
package app.collect;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        return Intrinsics.areEqual(this.value, indexedValue.value);
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return iHashCode + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
