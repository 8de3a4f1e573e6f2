// Library internals (AdMob and WorkManager network callbacks) that the release build had merged
// into NetworkCallbackAdapter. No job reaches them; they stay here, out of the build.
package app.share

import Z0.u_2
import android.os.Build
import app.constraints.ConstraintStateCallback
import app.tasks.MainThreadPost
import app.util.MainHandler
import com.google.android.gms.internal.ads.hc
import com.google.android.gms.internal.ads.zzazn
import com.google.android.gms.internal.ads.zzcdu
import com.google.android.gms.internal.ads.zzfqw
import com.google.android.gms.internal.ads.zzfrj

/**
 * One callback class serves many owners: type decides which class target is cast to in each
 * handler. A type paired with the wrong target throws ClassCastException on its first callback.
 */
class NetworkCallbackAdapter(
    val target: Any,
    val type: Int,
) : android.net.ConnectivityManager.NetworkCallback() {

    /**
     * Type 7 always pairs with a ConstraintStateCallback target.
     */
    constructor(target: ConstraintStateCallback) : this(target, 7)

    /**
     * For type 6, the hc target's c keeps the latest capabilities, and clearCapabilities sets it
     * back to null on a loss. So c stays null from a loss until the next change.
     */
    private fun updateCapabilities(
        network: android.net.Network,
        capabilities: android.net.NetworkCapabilities,
    ) {
        val callback = target as hc

        // Locking on the hc instance keeps this write and clearCapabilities from interleaving on
        // c.
        synchronized(callback) {

            callback.c = capabilities
        }
    }

    private fun clearCapabilities(network: android.net.Network) {
        val callback = target as hc

        synchronized(callback) {
            callback.c = null
        }
    }

    /**
     * Types 2, 6, 7 and 8 have no availability branch, so they fall through to the superclass.
     */
    override fun onAvailable(network: android.net.Network) {
        when (type) {

            // Type 3 sets p to true here and to false in onLost, so p follows whichever of the two
            // callbacks came last.
            3 -> {
                val callback = target as zzcdu
                callback.p.set(true)
            }

            // Types 4 and 5 pass true here and false in onLost, to a and b respectively.
            4 -> {
                val callback = target as zzfqw
                callback.a(true)
            }

            5 -> {
                val callback = target as zzfrj
                callback.b(true)
            }

            1 -> {

                // Type 1 wraps the flag in MainThreadPost and posts it, so the handling runs on
                // the main thread.
                val mainRunnable = MainThreadPost(this, true, 0)
                MainHandler.get().post(mainRunnable)
            }

            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: android.net.Network) {
        // Types 1 to 7 each have a case of their own here.
        when (type) {

            1 -> {

                val mainRunnable = MainThreadPost(this, false, 0)
                MainHandler.get().post(mainRunnable)
            }

            2 -> {
                val callback = target as zzazn

                // This locks the zzazn class, the same lock as the type 2 capabilities branch, so
                // the set and the clear of a are serialized.
                synchronized(zzazn::class.java) {
                    callback.a = null
                }

            }

            3 -> {
                val callback = target as zzcdu
                callback.p.set(false)
            }

            4 -> {
                val callback = target as zzfqw
                callback.a(false)
            }

            5 -> {
                val callback = target as zzfrj
                callback.b(false)
            }

            6 -> clearCapabilities(network)

            7 -> {
                val callback = target as ConstraintStateCallback
                // Type 7 sends its message through u_2.e().a before notifying the callback, both
                // on a loss and on a change.
                u_2.e().a(d1.j_2.a, "NetworkRequestConstraintController onLost callback")
                // A lost network reports d1.b_2(7), while a capabilities change reports d1.a_2.a.
                callback.invoke(d1.b_2(7))
            }

            else -> {
                // Reached by type 8 and any unlisted type, so target must be an f1.h_2 here.
                val callback = target as f1.h_2
                u_2.e().a(f1.i_2.a, "Network connection lost")
                // The state is read again from callback.f rather than from the lost network, and
                // that result is what b receives.
                val networkState = f1.i_2.a(callback.f)
                callback.b(networkState)
            }
        }

    }

    override fun onCapabilitiesChanged(
        network: android.net.Network,
        capabilities: android.net.NetworkCapabilities,
    ) {
        // Types 0, 1, 3, 4 and 5 react only to availability changes and defer to the superclass
        // here.
        when (type) {

            // Type 2 replaces a with the newest capabilities under the class lock, so a holds the
            // last change until onLost clears it.
            2 -> synchronized(zzazn::class.java) {
                val callback = target as zzazn
                callback.a = capabilities
            }

            6 -> updateCapabilities(network, capabilities)

            // Type 8 hands b a new state on every capabilities change, even when the values equal
            // the previous ones.
            8 -> {
                val callback = target as f1.h_2
                u_2.e()
                    .a(
                        f1.i_2.a,
                        "Network capabilities changed: $capabilities"
                    )
                // state is assigned on both branches, so b always receives one.
                var state: d1.e_2

                // From API 28 the state comes from the capabilities passed in. Older versions
                // recompute it through f1.i_2.a(callback.f).
                if (Build.VERSION.SDK_INT >= 28) {

                    // internet, validated, not metered, not roaming
                    val isInternet = capabilities.hasCapability(12)
                    val isValidated = capabilities.hasCapability(16)
                    val isMetered = !capabilities.hasCapability(11)
                    val isNotRoaming = capabilities.hasCapability(18)

                    // The four flags fill d1.e_2 by position, so their order here decides which
                    // state field each one sets.
                    state = d1.e_2(isInternet, isValidated, isMetered, isNotRoaming)
                } else {
                    state = f1.i_2.a(callback.f)
                }

                callback.b(state)
            }

            // Type 7 reports the same d1.a_2.a on every change, whatever capabilities holds.
            7 -> {
                val callback = target as ConstraintStateCallback
                u_2.e().a(d1.j_2.a, "NetworkRequestConstraintController onCapabilitiesChanged callback")
                callback.invoke(d1.a_2.a)
            }

            else -> super.onCapabilitiesChanged(
                network,
                capabilities
            )
        }
    }

    companion object {
        /**
         * Type 0 has no case of its own in any of the three handlers.
         */
        const val DEFAULT_TYPE = 0
    }
}
