/*
 * Provides a second shared createSegment function reference that works the same way. Its invoke
 * converts the numeric id to a Long and builds a SemaphoreSegment linked to the previous one, with
 * 0 as the third argument.
 */
package app.lambda

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreatorAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val instance = SemaphoreSegmentCreatorAlt(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }

    override fun invoke(x1: Any?, x2: Any?): Any? {
        // Any Number is accepted; for example Int 3 becomes 3L. A non-Number throws
        // ClassCastException.
        val id = (x1 as Number).toLong()
        val prev = x2 as SemaphoreSegment
        return SemaphoreSegment(id, prev, 0)
    }
}
