/*
 * Reads the required notification id out of a navigation Bundle and fails with
 * IllegalArgumentException when that argument is absent or null.
 */
package notification.docs

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationUpdateDocsFragmentArgs(
    val notificationId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationUpdateDocsFragmentArgs {
            // The bundle's class loader is set before any lookup; a key that is present with a
            // null string and a key that is missing each raise their own IllegalArgumentException
            // message.
            val notificationId = if (bundle.apply { classLoader = NotificationUpdateDocsFragmentArgs::class.java.classLoader }.containsKey("notificationId")
            ) {
                bundle.getString("notificationId") ?: throw IllegalArgumentException(
                    "Argument \"notificationId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"notificationId\" is missing and does not have an android:defaultValue"
                )
            }
            return NotificationUpdateDocsFragmentArgs(notificationId)
        }
    }
}
