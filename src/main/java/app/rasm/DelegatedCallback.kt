/*
 * Acts as a bound function reference whose body is chosen by caseIndex and applied to the bound
 * receiver. Case 0 redraws a RasmView. Case 1 takes a set of integer ids, snapshots the tracker's
 * entries under its lock and passes each entry the names that match those ids. Every other index
 * forwards the argument as a Throwable to an ErrorSink.
 */
package app.rasm

import androidx.room.k
import androidx.room.w_2
import com.google.android.gms.measurement.internal.q_2
import com.raed.rasmview.RasmView
import jobs.ErrorSink
import kotlin.jvm.internal.FunctionReferenceImpl

// caseIndex selects which bound function reference this instance stands for
class DelegatedCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * What arg holds depends on caseIndex: a set of ids for case 1, a throwable for the default
     * case, and it is unused for case 0.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val view = this.receiver as RasmView
                view.e = q_2.a(view.a)
                view.invalidate()
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val accessKeys = arg as Set<Int>
                val tracker = this.receiver as k
                val lock = tracker.e
                // The values are copied to a list while the lock is held and iterated only after
                // unlock, so the callbacks run without holding the lock.
                lock.lock()
                val list: List<w_2>
                try {
                    list = tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in list) {
                    val keyValues = wrapper.b
                    val length = keyValues.size
                    // An empty id array yields nothing, and a single id yields all of wrapper.d
                    // when that id was reported. Longer arrays yield the names from wrapper.c at
                    // the matching positions.
                    var invalidated: Set<String> = emptySet()
                    if (length != 0) {
                        if (length != 1) {
                            // collect the names of all ids that were reported
                            invalidated = buildSet {
                                // The index keeps wrapper.c aligned with wrapper.b. For example, b
                                // [3,7], c ["x","y"] and ids {7} yield {"y"}.
                                var index = 0
                                for (id in keyValues) {
                                    if (accessKeys.contains(id)) {
                                        add(wrapper.c[index])
                                    }
                                    index++
                                }
                            }
                        } else if (accessKeys.contains(keyValues[0])) {
                            invalidated = wrapper.d
                        }
                    }
                    // The callback is skipped when none of the wrapper's ids were reported.
                    if (!invalidated.isEmpty()) {
                        wrapper.a.a(invalidated)
                    }
                }
                return Unit
            }
            else -> {
                (this.receiver as ErrorSink).onError(arg as Throwable)
                return Unit
            }
        }
    }
}
