/*
 * Call state holding an integer code and an enabled flag that defaults to true.
 */
package call.session

class TimedCallState(val code: Int, val enabled: Boolean = true) : CallState()
