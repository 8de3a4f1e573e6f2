/*
 * Iterates over an array, a ReadOnlyList or an IndexedElements behind one Iterator. The
 * constructor fixes kind and source, and hasNext and next branch on kind to read source and
 * advance index.
 */
package app.collections

import app.lists.ReadOnlyList

open class ElementIterator : Iterator<Any?> {
    val kind: Int
    val source: Any
    var index: Int = 0

    constructor(array: Array<out Any?>) {
        kind = 2
        source = array
    }

    constructor(list: ReadOnlyList<*>) {
        kind = 1
        source = list
    }

    constructor(elements: IndexedElements) {
        kind = 0
        source = elements
        // Counts down from the element count; next() maps it back to a forward position.
        index = elements.count()
    }

    final override fun hasNext(): Boolean = when (kind) {
        0 -> index > 0
        1 -> index < (source as ReadOnlyList<*>).size
        else -> index < (source as Array<*>).size
    }

    final override fun next(): Any? = when (kind) {
        0 -> {
            val elements = source as IndexedElements
            // Maps the countdown back to a forward position before decrementing. With count 3,
            // index 3, 2, 1 reads positions 0, 1, 2. This assumes count() does not change while
            // iterating.
            elements.elementAt(elements.count() - index--)
        }
        1 -> {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            (source as ReadOnlyList<*>).get(index++)
        }
        else -> try {
            (source as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed next() leaves the position where it was.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
