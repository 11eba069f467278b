package notification

import androidx.annotation.StringRes

/**
 * The string resource holding the system id of the channel.
 */
@StringRes
fun channelIdRes(channel: Channel): Int = NotificationChannels.channelIdResource(channel.ordinal + 1)
