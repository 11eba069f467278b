package notification

/**
 * Equality and hashing come from both type and importance.
 */
data class ChannelInfo(
    val type: Channel,
    val importance: Int,
)
