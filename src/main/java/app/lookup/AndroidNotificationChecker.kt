/*
 * Reports whether notifications can reach the user, via NotificationManagerCompat. Below Android O
 * only the app-wide switch counts. From O on, that switch must be on and none of the named
 * channels may have importance NONE.
 */
package app.lookup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

internal class AndroidNotificationChecker(
    private val context: Context
) : NotificationChannelChecker {

    private val notificationManager: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(context) }

    override fun areChannelsEnabled(channelResourceIds: List<Int>): Boolean {
        // Resource ids become channel id strings. An id matching no existing channel is never
        // found blocked, so an unknown or not-yet-created channel counts as enabled.
        val channels = channelResourceIds.map(context::getString)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return notificationManager.value.areNotificationsEnabled()
        }

        // channels are only available on Oreo and above
        if (!notificationManager.value.areNotificationsEnabled()) {
            return false
        } else {
            val notificationChannels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.value.notificationChannels
            } else {
                emptyList<NotificationChannel>()
            }
            // any of the given channels being turned off blocks the notifications
            val isChannelBlocked = notificationChannels.any {
                // If channels are off, importance is IMPORTANCE_NONE
                channels.contains(it.id) && it.importance == NotificationManager.IMPORTANCE_NONE
            }
            return !isChannelBlocked
        }
    }
}
