/*
 * Sets the value from the active network when the first observer arrives. After that the
 * registered callback drives updates until the last observer leaves, when the callback is
 * unregistered.
 */
package app.share

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

/**
 * Whether the device is online: true or false as the default network comes and goes, fed by
 * NetworkCallbackAdapter (type 0) while someone observes it.
 */
class ConnectivityLiveData(context: Context) : MutableLiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = NetworkCallbackAdapter(this, 0)

    override fun onActive() {
        // A missing activeNetworkInfo gives false, not null.
        @Suppress("DEPRECATION")
        value = manager.activeNetworkInfo?.isConnected == true
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
