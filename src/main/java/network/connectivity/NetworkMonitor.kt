/*
 * Contract for a connectivity check, a shutdown, and a single-method listener for change
 * callbacks.
 */
package network.connectivity

interface NetworkMonitor {

    fun isConnected(): Boolean
    fun shutdown()

    fun interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
