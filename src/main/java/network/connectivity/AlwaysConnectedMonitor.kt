/*
 * Reports a connection on every call; shutdown has nothing to release.
 */
package network.connectivity

object AlwaysConnectedMonitor : NetworkMonitor {
    override fun isConnected() = true
    override fun shutdown() = Unit
}
