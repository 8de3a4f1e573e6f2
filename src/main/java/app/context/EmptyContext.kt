/*
 * A context with no elements: lookups return null, fold returns the initial value untouched,
 * removing a key returns itself, and adding a context yields that context unchanged.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        initial

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
    /**
     * Deserialization resolves back to the single instance.
     */
    private fun readResolve(): Any = EmptyContext
    private const val serialVersionUID: Long = 0L
}
