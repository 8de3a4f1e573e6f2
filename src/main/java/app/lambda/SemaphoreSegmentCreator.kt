/*
 * Provides a shared two-argument function reference named createSegment. Its invoke converts the
 * numeric id to a Long and creates a new SemaphoreSegment that points back to the previous
 * segment, with 0 as the third argument.
 */
package app.lambda

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val instance = SemaphoreSegmentCreator(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }

    override fun invoke(t: Any?, u: Any?): Any? {
        // Any Number is accepted; for example Int 3 becomes 3L. A non-Number throws
        // ClassCastException.
        val id = (t as Number).toLong()
        val prev = u as SemaphoreSegment
        return SemaphoreSegment(id, prev, 0)
    }
}
