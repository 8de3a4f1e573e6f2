@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io.buffer

import app.io.buffer.Buffer
import okio.Options
import okio.Segment

@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

// Compares bytes[1 until bytesLimit] with the data starting at [pos], following the segment chain.
fun Segment.rangeEquals(pos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
  var segment = this
  var segmentPos = pos
  var segmentLimit = segment.limit
  var segmentData = segment.data

  var i = 1
  while (i < bytesLimit) {
    // The current segment is used up, so matching continues in the next one. This requires the
    // chain to hold bytesLimit - 1 bytes from pos.
    if (segmentPos == segmentLimit) {
      segment = segment.next!!
      segmentData = segment.data
      segmentPos = segment.pos
      segmentLimit = segment.limit
    }

    if (segmentData[segmentPos] != bytes[i]) {
      return false
    }

    segmentPos++
    i++
  }

  return true
}

/**
 * Reads the line that ends at [newlineIndex] as a UTF-8 string and consumes its line terminator
 * (`\n` or `\r\n`).
 */
fun Buffer.readLine(newlineIndex: Long): String {
  // The check on newlineIndex > 0 keeps an empty line from reading index -1. For "ab\r\n" with
  // newlineIndex 3, it reads "ab" and skips 2 bytes.
  return if (newlineIndex > 0 && this[newlineIndex - 1] == '\r'.toByte()) {
    // The line ends with \r\n.
    readString(newlineIndex - 1, Charsets.UTF_8).also { skip(2L) }
  } else {
    readString(newlineIndex, Charsets.UTF_8).also { skip(1L) }
  }
}

/**
 * Returns the index of the matched option, or -1 if none matches. With selectTruncated, it returns
 * -2 when the input ends while an option could still match.
 */
fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
  val head = head ?: return if (selectTruncated) -2 else -1

  var s: Segment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie

  var bytesConsumed = 0
  var valueResult = -1

  // Each trie node starts with a node word and the option index ending here, or -1.
  OUTER@ while (true) {
    val node = trie[bytesConsumed++]
    val possibilities = trie[bytesConsumed++]
    if (possibilities != -1) {
      valueResult = possibilities
    }

    if (s == null) {
      break@OUTER
    }

    val result: Int
    // A negative node is a run of -node bytes that must all match in order.
    if (node < 0) { // Scan through a run of bytes that must all match.
      val rangeLimit = bytesConsumed + node * -1
      while (true) {
        val byte = data[pos++].toInt() and 0xff
        if (byte != trie[bytesConsumed++]) return valueResult // Fast search miss.
        val last = bytesConsumed == rangeLimit

        if (pos == limit) {
          s = s!!.next!!
          pos = s.pos
          data = s.data
          limit = s.limit
          // Segments form a ring, so reaching head again means the buffer is used up. Ending
          // before the run's last byte is truncated input.
          if (s === head) {
            if (!last) break@OUTER
            s = null
          }
        }

        if (last) {
          result = trie[bytesConsumed]
          break
        }
      }
    } else {
      // Scan through the byte range exactly once, looking for a branch to follow.
      val byte = data[pos++].toInt() and 0xff
      val rangeLimit = bytesConsumed + node
      while (true) {
        if (bytesConsumed == rangeLimit) return valueResult
        if (byte == trie[bytesConsumed]) {
          result = trie[bytesConsumed + node]
          if (pos == limit) {
            s = s.next!!
            pos = s.pos
            data = s.data
            limit = s.limit
            if (s === head) {
              s = null // We used up all the bytes.
            }
          }
          break
        }

        bytesConsumed++
      }
    }

    // A non-negative result is an option index. A negative one is the negated trie offset of the
    // next node.
    if (result >= 0) return result
    bytesConsumed = -result
  }

  return if (selectTruncated) -2 else valueResult
}
