/*
 * Passes each emitted value and the wrapped collector to predicate. It throws a_2, carrying
 * itself, as soon as predicate returns false.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import y8.a_2

class SafeFlowCollector(
    private val predicate: suspend (FlowCollector<Any?>, Any?) -> Boolean,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate(collector, value)) {
            throw a_2(this)
        }
    }
}
