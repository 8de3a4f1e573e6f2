/*
 * Adapts a Kotlin function to a LiveData Observer: each value the LiveData emits is passed
 * straight to the function, and the function's result is dropped.
 */
package app.callbacks

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback] ([kind] names the caller's state type). */
class WrappedCallback(private val callback: (Nothing) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?)(value)
    }
}
