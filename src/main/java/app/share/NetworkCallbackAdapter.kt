/*
 * Forwards network changes to a ConnectivityLiveData when type is 0: onAvailable posts true and
 * onLost posts false. Other types call the base NetworkCallback methods.
 */
package app.share

class NetworkCallbackAdapter(
    val target: Any,
    val type: Int,
) : android.net.ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: android.net.Network) {
        when (type) {
            0 -> {
                val callback = target as ConnectivityLiveData
                // postValue lets the update come from a non-main thread.
                callback.postValue(true)
            }

            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: android.net.Network) {
        when (type) {
            0 -> {
                val callback = target as ConnectivityLiveData
                callback.postValue(false)
            }

            else -> super.onLost(network)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
