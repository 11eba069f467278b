package notification

/**
 * The notification channels the app declares; ordinal + 1 is the id NotificationChannels maps to
 * the channel's id string.
 */
enum class Channel {
    DEFAULT_CHANNEL,
    IMPORTANT_CHANNEL,
    SUPPORT_CHAT_CHANNEL,
    SUPPORT_CALL_CHANNEL,
}
