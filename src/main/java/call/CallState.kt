/*
 * Process-wide mutable call values; session and token start empty.
 */
package call

object CallState {
    var sessionId: String? = ""
    var token: String? = ""
    var isAudioCall: Boolean = false
}
