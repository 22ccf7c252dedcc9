package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SubListViewTest {
    private static kotlin.collections.AbstractList letters() {
        List<String> items = Arrays.asList("a", "b", "c", "d", "e");
        return new kotlin.collections.AbstractList() {
            @Override
            public int getSize() {
                return items.size();
            }

            @Override
            public Object get(int index) {
                return items.get(index);
            }
        };
    }

    @Test
    public void subListViewsShowTheirRangeOfTheList() {
        SubListView view = new SubListView(letters(), 1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), view);
        // A view of a view reads the original list at the summed offset.
        assertEquals(Arrays.asList("c", "d"), view.subList(1, 3));
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> view.get(3));
        assertEquals("index: 3, size: 3", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> new SubListView(letters(), 2, 6));
    }

    @Test
    public void fixedListRoutesSizeAndRemoveToItsImplementation() {
        ArrayList<Object> items = new ArrayList<>(Arrays.asList("x", "y", "z"));
        FixedList list = new FixedList() {
            @Override
            public int getSizeImpl() {
                return items.size();
            }

            @Override
            public Object removeAt(int i) {
                return items.remove(i);
            }

            @Override
            public Object get(int i) {
                return items.get(i);
            }
        };
        assertEquals("y", list.remove(1));
        assertEquals(2, list.size());
        assertEquals(Arrays.asList("x", "z"), list);
    }
}
