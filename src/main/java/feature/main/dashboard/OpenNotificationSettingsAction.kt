/*
 * Callback for the settings event of NotificationPermissionFragment: starts the system
 * notification settings screen for this app, with an intent that is built differently depending on
 * the platform version.
 */
package feature.main.dashboard

import android.content.Intent
import android.os.Build
import android.provider.Settings

/**
 * Shows push notification settings for the application.
 */
internal class OpenNotificationSettingsAction(private val fragment: NotificationPermissionFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.startActivity(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later: the package name goes in the standard EXTRA_APP_PACKAGE extra,
                // and the intent starts a new task.
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
            } else {
                // Older versions: the package name and uid go in plain string extras instead.
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .putExtra("app_package", fragment.requireContext().packageName)
                    .putExtra("app_uid", fragment.requireContext().applicationInfo.uid)
            }
        )
    }
}
