package app.lookup

import notification.ChannelInfo

internal object ChuckerConfig {

    val retentionPeriods: List<ChannelInfo> = listOf(
        ChannelInfo(1, 3),
        ChannelInfo(2, 4),
        ChannelInfo(3, 3),
        ChannelInfo(4, 4)
    )

    /**
     * These table names are served as allowedKeys by ChuckerNotificationPolicy.
     */
    val chuckerTables = listOf(
        "chucker_transactions",
        "chucker_errors"
    )
}
