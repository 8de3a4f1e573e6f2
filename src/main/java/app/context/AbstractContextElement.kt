package app.context

import app.core.utils.AppUtils
import kotlin.coroutines.CoroutineContext

/**
 * An abstract implementation of [CoroutineContext.Element]. The only state it holds is the key
 * that defines it.
 */
abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element {

    /**
     * Every context operation is delegated to AppUtils, with this element passed as the receiver.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        AppUtils.foldContext(this, initial, operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = AppUtils.elementForKey(this, key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = AppUtils.minusElementKey(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext = AppUtils.plusContext(this, context)
}
