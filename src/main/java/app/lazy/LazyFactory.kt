/*
 * Builds values on demand, with an integer kind choosing what invoke returns from the untyped
 * owner and source pair. The choices are a provider factory taken from a lazily resolved object or
 * its fragment, SharedPreferences opened by name, the result of b_2.k for a preferences_pb file
 * name, or the proxy list for a request. Each branch casts owner and source to the types it
 * expects, so a mismatched kind and pair fails with ClassCastException only when invoke runs, not
 * when the object is built.
 */
package app.lazy

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.c0
import app.home.HomeFragment
import app.network.Endpoint
import app.network.Request2
import app.network.connection.RouteFinder
import app.network.internal.Lists
import com.google.android.gms.internal.ads.We
import java.net.Proxy
import java.net.URI
import kotlin.jvm.internal.Lambda
import sticker.ui.PackageListFragment
import suggest.ui.SuggestFragment

/**
 * The meaning of owner and source depends on kind: fragment and Lazy for kinds 1, 2 and the
 * fallback, Context and String for 3, Context and We for 4, RouteFinder and Request2 for 0.
 */
class LazyFactory(
    val kind: Int,
    val owner: Any,
    val source: Any
) : Lambda<Any?>(0), () -> Any? {

    // Proxies chosen for the request's URI, or a direct connection when there are none.
    fun resolveProxies(): List<Proxy> {
        val uri: URI = (source as Request2).uri()
        // A URI without a host, such as a relative one, skips the selector and gets a direct
        // connection.
        if (uri.host == null) return Lists.immutableOf(arrayOf(Proxy.NO_PROXY))
        val proxies: List<Proxy>? = ((owner as RouteFinder).endpoint as Endpoint).proxySelector.select(uri)
        // The selector may return null or an empty list, and both fall back to NO_PROXY.
        if (proxies.isNullOrEmpty()) return Lists.immutableOf(arrayOf(Proxy.NO_PROXY))
        return Lists.immutableCopy(proxies)
    }

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                // Reading value forces the Lazy to initialize if it has not yet.
                val vm: c0 = (source as Lazy<*>).value as c0
                val owned: HasDefaultViewModelProviderFactory? = vm as? HasDefaultViewModelProviderFactory
                // The return inside let leaves invoke, so the resolved object's own factory wins,
                // and the fragment's factory is used only when it has none.
                owned?.defaultViewModelProviderFactory?.let { return it }
                return (owner as HomeFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val vm: c0 = (source as Lazy<*>).value as c0
                val owned: HasDefaultViewModelProviderFactory? = vm as? HasDefaultViewModelProviderFactory
                owned?.defaultViewModelProviderFactory?.let { return it }
                return (owner as PackageListFragment).defaultViewModelProviderFactory
            }
            // Mode 0 is Context.MODE_PRIVATE.
            3 -> (owner as Context).getSharedPreferences(source as String, 0)
            4 -> android.support.v4.media.session.b_2.k(
                owner as Context,
                "${(source as We).a}.preferences_pb"
            )
            0 -> resolveProxies()
            else -> {
                // Every kind not matched above, including negatives and values over 4, takes this
                // SuggestFragment path.
                val vm: c0 = (source as Lazy<*>).value as c0
                val owned: HasDefaultViewModelProviderFactory? = vm as? HasDefaultViewModelProviderFactory
                owned?.defaultViewModelProviderFactory?.let { return it }
                return (owner as SuggestFragment).defaultViewModelProviderFactory
            }
        }
    }
}
