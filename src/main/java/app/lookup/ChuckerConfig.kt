/*
 * Holds the values that ChuckerNotificationPolicy exposes as items and allowedKeys: four channels,
 * each paired with a number, and two table names.
 */
package app.lookup

import notification.Channel
import notification.ChannelInfo

internal object ChuckerConfig {

    val retentionPeriods: List<ChannelInfo> = listOf(
        ChannelInfo(Channel.DEFAULT_CHANNEL, 3),
        ChannelInfo(Channel.IMPORTANT_CHANNEL, 4),
        ChannelInfo(Channel.SUPPORT_CHAT_CHANNEL, 3),
        ChannelInfo(Channel.SUPPORT_CALL_CHANNEL, 4)
    )

    val chuckerTables = listOf(
        "chucker_transactions",
        "chucker_errors"
    )
}
