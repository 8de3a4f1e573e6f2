/*
 * Provides c(), which under the BufferedFlowState's lock clears one buffered slot if that slot
 * still holds this handler, and then trims the buffer head.
 */
package app.flow

import u8.M_2
import u8.k

class CancelSendHandler(
    private val bufferedChannel: BufferedFlowState,
    private val index: Long,
    private val element: Any?,
    private val continuation: k,
) : M_2 {
    override fun c() {
        // Clears this handler's slot if it is still held in the buffer.
        synchronized(bufferedChannel) {
            // Indices below headIndex have already left the buffer, so there is nothing to clear.
            if (index < bufferedChannel.headIndex) return
            val buffer = bufferedChannel.buffer!!
            // The mask gives a modulo only when the buffer size is a power of two; for example,
            // index 10 with 8 slots gives slot 2.
            val i = (index.toInt() and (buffer.size - 1))
            if (buffer[i] !== this) return
            buffer.setSlotInBuffer(index, EMPTY_SLOT)
            bufferedChannel.trimHead()
        }
    }
}
