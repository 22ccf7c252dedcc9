/*
 * Checks the two ways the iterator is fed. From a sequence of views it yields only the TextViews,
 * skipping the plain View between them. From a pair of a seed function and a step function it
 * yields the seed and each following value until the step returns null.
 */
package app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewIteratorTest {
    @Test
    public void yieldsOnlyTextViewsAndWalksAGenerator() {
        Context context = RuntimeEnvironment.getApplication();
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        TextViewIterator views = new TextViewIterator(SequencesKt.sequenceOf(first, new View(context), second));
        List<Object> found = new ArrayList<>();
        while (views.hasNext()) {
            found.add(views.next());
        }
        assertEquals(List.of(first, second), found);

        Function0<Object> initial = () -> 1;
        // The step gives value + 1 below 3 and null at 3, so the run is 1, 2, 3 and then stops.
        Function1<Object, Object> next = value -> (Integer) value < 3 ? (Integer) value + 1 : null;
        TextViewIterator numbers = new TextViewIterator(new Pair<>(initial, next));
        List<Object> generated = new ArrayList<>();
        while (numbers.hasNext()) {
            generated.add(numbers.next());
        }
        assertEquals(List.of(1, 2, 3), generated);
        // Once the step has returned null, hasNext stays false.
        assertFalse(numbers.hasNext());
    }
}
