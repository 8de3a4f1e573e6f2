/*
 * Orders three kinds of data through one Comparator whose kind is fixed at construction; each
 * branch casts both arguments, so the kind must match the list's elements or compare throws.
 */
package sorting

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerListModel

/**
 * The avatar data's orders. Kind 1: asset names, numbers by value ("2" before "10", digits before
 * letters, so a folder's preview or thumbnail, named with letters, comes last); kind 0: parts by
 * their place in the parts bar; kind 8: avatars by level.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as LayerListModel).positionNavigation.compareTo((b as LayerListModel).positionNavigation)
        8 -> level(a as CustomizeModel).compareTo(level(b as CustomizeModel))
        else -> compareNames(a as String, b as String)
    }

    /**
     * A level that isn't a whole Int becomes Int.MAX_VALUE, so "1" sorts before "100", which sorts
     * before "x".
     */
    private fun level(model: CustomizeModel) = model.level.toIntOrNull() ?: Int.MAX_VALUE

    private fun compareNames(a: String, b: String): Int {
        val left = CHUNK.findAll(a).map { it.value }.toList()
        val right = CHUNK.findAll(b).map { it.value }.toList()
        for (i in 0 until minOf(left.size, right.size)) {
            val x = left[i]
            val y = right[i]
            val result = when {
                // BigInteger compares digit runs of any length by value; "007" and "7" tie here.
                x[0].isDigit() && y[0].isDigit() -> x.toBigInteger().compareTo(y.toBigInteger())
                x[0].isDigit() -> -1
                y[0].isDigit() -> 1
                else -> x.compareTo(y, ignoreCase = true)
            }
            if (result != 0) return result
        }
        // When every shared run is equal, the name with fewer runs comes first, so "a1" precedes
        // "a1b".
        return left.size - right.size
    }

    private companion object {
        val CHUNK = Regex("\\d+|\\D+")
    }
}
