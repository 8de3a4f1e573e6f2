/*
 * Reacts to lifecycle events in one of two ways, chosen by kind. With kind 0 it disposes a
 * Disposable when the owner is destroyed. With any other kind it registers a back callback with
 * the activity's dispatcher on creation.
 */
package app.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.backpress.BackCallbackRegistrar

/** Lifecycle observer shared by two registrations; [kind] selects which one. */
class LifecycleDispatchObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // For kind 0, first must be a LifecycleDisposer and second a Disposable, otherwise
                // the casts throw.
                val disposer = first as LifecycleDisposer
                val d = second as Disposable
                if (event == Lifecycle.Event.ON_DESTROY) disposer.dispose(d)
            }
            else -> {
                // For any kind other than 0, first must be a BackCallbackRegistrar and second a
                // ComponentActivity.
                val reg = first as BackCallbackRegistrar
                val act = second as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    reg.register(act.onBackInvokedDispatcher)
                }
            }
        }
    }
}
