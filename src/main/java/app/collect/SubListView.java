package app.collect;

import androidx.datastore.preferences.protobuf.k1_2;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractIndexedList implements RandomAccess {
    public final AbstractIndexedList list;
    public final int offset;
    public final int size;

    public SubListView(AbstractIndexedList list, int i, int i2) {
        super(0);
        this.list = list;
        this.offset = i;
        k1_2.s(i, i2, list.getSize());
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
            throw new IndexOutOfBoundsException(androidx.datastore.preferences.protobuf.d_2.j(i, size2, "index: ",
                    ", size: "));
        }
        return this.list.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        k1_2.s(i, i2, this.size);
        int i3 = this.offset;
        return new SubListView(this.list, i + i3, i3 + i2);
    }
}
