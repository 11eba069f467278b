/*
 * Reports as a Boolean flow whether any network is connected. Each collection seeds a set of
 * network string keys, then registers a system callback that adds a key when a network becomes
 * available and removes it when the network is lost, sending whether the set is non-empty after
 * each change. The set is one field shared by every collector of this instance, and each
 * collection clears it first. The callback is unregistered when collection ends.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.api.FeatureFlagRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class NetworkStateRepository constructor(private val context: Context) : FeatureFlagRepository {
    private val activeNetworkIds = HashSet<String>()

    override fun observeFeatureEnabled(): Flow<Boolean> = channelFlow {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Keys are the network's string form, so a repeated onAvailable for the same
                // network leaves the set unchanged.
                activeNetworkIds.add(network.toString())
                trySend(activeNetworkIds.isNotEmpty())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeNetworkIds.remove(network.toString())
                trySend(activeNetworkIds.isNotEmpty())
            }
        }
        // Seed the set with the networks that are connected right now
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 only the single default active network seeds the set; older versions add
            // every network that reports itself connected.
            activeNetworkIds.clear()
            cm.activeNetwork?.let { activeNetworkIds.add(it.toString()) }
        } else {
            activeNetworkIds.clear()
            cm.allNetworks.forEach { network ->
                if (cm.getNetworkInfo(network)?.isConnected == true) {
                    activeNetworkIds.add(network.toString())
                }
            }
        }
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        trySend(activeNetworkIds.isNotEmpty())
        awaitClose {
            cm.unregisterNetworkCallback(networkCallback)
        }
    }
}
