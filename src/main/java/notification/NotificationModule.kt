package notification

import android.content.Context
import app.lookup.AndroidNotificationChecker
import app.lookup.NotificationChannelChecker

/**
 * Notification bindings: whether the app's channels are switched on.
 */
class NotificationModule {

    fun provideNotificationChannelChecker(context: Context): NotificationChannelChecker = AndroidNotificationChecker(context)
}
