package notification

/**
 * File-private; equality and hashing come from both type and importance.
 */
private data class ChannelInfo(
    val type: Int,
    val importance: Int,
)
