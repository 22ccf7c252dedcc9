package app.coroutines

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Left is never EmptyCoroutineContext, because plus and minusKey collapse to a bare element instead. So a
 * chain ends in a single element and holds at least two.
 */
internal class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Left is folded first, so elements are visited oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, added ->
            // an element with the same key is replaced by the added one
            val rest = acc.minusKey(added.key)
            if (rest === EmptyCoroutineContext) added else {
                // The interceptor stays last, so that get() finds it at once.
                val interceptor = rest[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(added, rest) else {
                    val left = rest.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, added)
                    else CombinedContext(interceptor, CombinedContext(added, left))
                }
            }
        }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are unique within a chain, so once the key is found nothing deeper needs removing.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when the key is absent keeps the same instance, so nothing is
            // rebuilt.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality ignores order: it needs the same count and every element of this found in
        // other.
        return other is CombinedContext && other.size() == size() && other.contains(this)
    }

    // True when every element of [other] is found under its key in the receiver
    private fun CombinedContext.contains(other: CombinedContext): Boolean {
        var cur = other
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    private fun CombinedContext.contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, added -> if (acc.isEmpty()) added.toString() else "$acc, $added" } + "]"
}
