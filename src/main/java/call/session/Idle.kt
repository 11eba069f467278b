/*
 * Singleton call state with no data, compared by identity.
 */
package call.session

object Idle : CallState()
