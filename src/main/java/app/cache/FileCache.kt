/*
 * Produces image file names from a synchronized counter that follows the clock yet strictly rises
 * on every call.
 */
package app.cache

/** Names for the image files the app writes: unique by the time they are made. */
object FileCache {
    private var last = 0L

    /** A new name each call, from the current time in milliseconds. */
    @JvmStatic
    @Synchronized
    fun newFileName(): String {
        // Two calls within millisecond 1000 yield emoji_1000 then emoji_1001.
        last = maxOf(last + 1, System.currentTimeMillis())
        return "emoji_$last"
    }
}
