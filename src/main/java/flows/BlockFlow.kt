package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow running [block] for each collector. */
@Suppress("FunctionName")
fun BlockFlow(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> = flow { block(this) }
