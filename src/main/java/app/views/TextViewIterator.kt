package app.views

import android.widget.TextView
import java.util.NoSuchElementException

// Mode 0 yields the TextViews of a view sequence, mode 1 walks a generator.
// State: -2 not started, -1 next value pending, 0 exhausted, 1 value ready.
class TextViewIterator private constructor(
    private val mode: Int,
    private val source: Any,
    private var state: Int,
) : Iterator<Any?> {

    constructor(sequence: Sequence<*>) :
            this(0, sequence.iterator(), -1)

    // The generator is the pair (initial value, next value from the previous one).
    constructor(generator: Pair<() -> Any?, (Any) -> Any?>) :
            this(1, generator, -2)

    private var nextValue: Any? = null

    /**
     * Repeated hasNext calls do not advance, because state leaves the negative values once a value
     * or the end is found.
     */
    override fun hasNext(): Boolean = when (mode) {
        0 -> {
            if (state == -1) advanceToTextView()
            state == 1
        }
        else -> {
            if (state < 0) computeNextGenerated()
            state == 1
        }
    }

    /**
     * Elements that are not TextViews are skipped. Running out of elements sets state to 0.
     */
    private fun advanceToTextView() {
        val iterator = source as Iterator<*>
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next is TextView) {
                nextValue = next
                state = 1
                return
            }
        }
        state = 0
    }

    private fun computeNextGenerated() {
        @Suppress("UNCHECKED_CAST")
        val generator = source as Pair<() -> Any?, (Any) -> Any?>
        // The first value comes from generator.first. Each later value comes from generator.second applied
        // to the previous value, and null ends the sequence.
        val next = if (state == -2) {
            generator.first.invoke()
        } else {
            generator.second.invoke(nextValue!!)
        }
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> {
                if (state == -1) advanceToTextView()
                if (state == 0) throw NoSuchElementException()
                // The value is dropped and state reset to -1, so the next call pulls a fresh
                // element.
                nextValue.also {
                    nextValue = null
                    state = -1
                }
            }
            else -> {
                // Mode 1 keeps nextValue after returning it, because the following value is
                // computed from it.
                if (state < 0) computeNextGenerated()
                if (state == 0) throw NoSuchElementException()
                (nextValue as Any).also { state = -1 }
            }
        }
    }
}
