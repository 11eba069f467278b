package app.lookup

import app.api.ConfigSource
import tech.prirelix.global.R

/**
 * Settings that are enabled while the default and the important notification channels are on.
 */
internal class ChuckerNotificationPolicy(
    private val checker: NotificationChannelChecker
) : ConfigSource {

    // string resource of the default notification channel id
    override val version = R.string.general_notification_defaultChannelId

    override val allowedKeys = ChuckerConfig.chuckerTables

    override val items = ChuckerConfig.retentionPeriods

    /**
     * The checker runs on every read, so a change in system settings shows up at once. Both
     * channels must be on.
     */
    override val isEnabled: Boolean
        get() = checker.areChannelsEnabled(
            listOf(
                R.string.general_notification_defaultChannelId,
                R.string.general_notification_importantChannelId
            )
        )
}
