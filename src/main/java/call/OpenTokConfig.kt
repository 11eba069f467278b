/*
 * Immutable call settings whose toString includes the token and prints OpenTokConfigData.
 */
package call

data class OpenTokConfig(
    val sessionId: String,
    val token: String,
    val isAudioCall: Boolean
) {
    override fun toString(): String =
        "OpenTokConfigData(sessionId=$sessionId, token=$token, isAudioCall=$isAudioCall)"
}
