package app.collect;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int offset;
    public final int size;

    public SubListView(AbstractList list, int i, int i2) {
        super();
        this.list = list;
        this.offset = i;
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, list.getSize());
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int size2 = this.size;
        if (i < 0 || i >= size2) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + size2);
        }
        return this.list.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, this.size);
        int i3 = this.offset;
        return new SubListView(this.list, i + i3, i3 + i2);
    }
}
