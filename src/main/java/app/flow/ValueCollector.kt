/*
 * Writes emitted values into a shared Ref. Types 0 and 1 behave identically: they store the first
 * value and throw a_2 to stop the flow. Any other type keeps exactly one value.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import y8.a_2
import y8.c_2

class ValueCollector(
    private val objectRef: Ref.ObjectRef<Any?>,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                objectRef.element = value
                throw a_2(this)
            }
            1 -> {
                objectRef.element = value
                throw a_2(this)
            }
            else -> {
                objectRef.apply {
                    // The first emit replaces the c_2.b marker; a second emit finds the element
                    // already set and throws.
                    if (element === c_2.b) element = value
                    else throw IllegalArgumentException("Flow has more than one element")
                }
            }
        }
    }
}
