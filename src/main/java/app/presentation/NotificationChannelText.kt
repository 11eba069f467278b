/*
 * Maps a notification channel's type to the string resources for its display name and description.
 */
package app.presentation

import android.content.Context
import androidx.annotation.StringRes
import app.di.component2.SettingsSnapshot
import notification.Channel
import notification.ChannelInfo
import tech.prirelix.global.R

class NotificationChannelText(
    val context: Context,
    val strings: SettingsSnapshot
) {
    @StringRes
    fun getChannelNameRes(
        channel: ChannelInfo,
    ): Int {
        // This when has no else branch, so a new Channel value will not compile until it is mapped
        // here and in getChannelDescriptionRes.
        return when (channel.type) {
            Channel.IMPORTANT_CHANNEL -> R.string.general_notification_importantChannelName
            Channel.SUPPORT_CHAT_CHANNEL -> R.string.general_notification_supportChatChannelName
            Channel.SUPPORT_CALL_CHANNEL -> R.string.general_notification_supportCallChannelNameNew
            Channel.DEFAULT_CHANNEL -> R.string.general_notification_defaultChannelName
        }
    }

    @StringRes
    fun getChannelDescriptionRes(
        channel: ChannelInfo
    ): Int {
        // Each type here should match its entry in getChannelNameRes, and the compiler likewise
        // requires every type to be covered.
        return when (channel.type) {
            Channel.IMPORTANT_CHANNEL -> R.string.general_notification_importantChannelDescription
            Channel.SUPPORT_CHAT_CHANNEL -> R.string.general_notification_supportChatChannelDescription
            Channel.SUPPORT_CALL_CHANNEL -> R.string.general_notification_supportCallChannelDescriptionNew
            Channel.DEFAULT_CHANNEL -> R.string.general_notification_defaultChannelDescription
        }
    }
}
