/*
 * Singleton call state with no data, passed to disconnect by InactivityTimerCoroutine.
 */
package call.session

object Connected : CallState()
