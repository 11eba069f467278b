/*
 * Tracks whether any network with the internet capability exists and reports changes to a
 * listener. Construction registers a callback for internet-capable networks, so `shutdown` must be
 * called later to unregister it. Each available or lost event recomputes the overall state across
 * all networks and passes it to the listener. `isConnected` runs the same check on demand.
 */
package network.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkCallbackMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.ConnectivityListener
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateConnectivity(network, true)
        }

        override fun onLost(network: Network) {
            updateConnectivity(network, false)
        }
    }

    init {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun isConnected(): Boolean =
        connectivityManager.allNetworks.any { isInternetNetwork(it) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * The network named by the event counts according to the event's flag, not its queried
     * capabilities. For example, losing one network while another with internet remains still
     * reports true.
     */
    private fun updateConnectivity(network: Network, isConnected: Boolean) {
        listener.onConnectivityChanged(
            connectivityManager.allNetworks.any {
                if (it == network) isConnected else isInternetNetwork(it)
            }
        )
    }

    /**
     * A network whose capabilities come back null counts as having no internet.
     */
    fun isInternetNetwork(network: Network) =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
}
