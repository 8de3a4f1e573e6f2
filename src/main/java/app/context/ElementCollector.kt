package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/** Writes each folded element into [elements] at the next position of [index]. */
class ElementCollector(
    @JvmField val elements: Array<CoroutineContext>,
    @JvmField val index: Ref.IntRef
) : (Unit, CoroutineContext.Element) -> Unit {
    /**
     * Writes at the current index, then advances it. The elements array must have room for every
     * folded element.
     */
    override fun invoke(unused: Unit, element: CoroutineContext.Element) {
        elements[index.element++] = element
    }
}
