/*
 * Read-only window [fromIndex, toIndex) over a Kotlin AbstractList, mapping each view index to
 * offset + index in the backing list. The range is checked against the backing size once, when the
 * view is built, and the window size then stays fixed. Nested subList calls build a view over the
 * same backing list: from a view with offset 3 and size 5, subList(1, 4) covers backing indexes 4
 * to 7.
 */
package app.collect;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int offset;
    public final int size;

    public SubListView(AbstractList list, int fromIndex, int toIndex) {
        super();
        this.list = list;
        this.offset = fromIndex;
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return this.list.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return new SubListView(this.list, fromIndex + offset, offset + toIndex);
    }
}
