/*
 * Mutable list base that sends size() to getSizeImpl() and remove(int) to removeAt(), which
 * subclasses supply. Both constructors do nothing, and the int argument is ignored.
 */
package app.collect;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {

    public FixedList() {}

    public abstract int getSizeImpl();

    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSizeImpl();
    }

    public FixedList(int i) {}
}
