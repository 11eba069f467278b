/*
 * Navigation direction for toCriticalNotification that carries one notification id under the key
 * "notificationId". equals and hashCode depend on the id alone, so directions for the same
 * notification are equal.
 */
package app.notifications.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToCriticalNotificationArgs(val notificationId:String):NavDirections{
    override val actionId: Int get() = R.id.toCriticalNotification
    override val arguments: Bundle get() {
            val result = Bundle()
           	result.putString("notificationId",this.notificationId)
            return result
    }
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ToCriticalNotificationArgs
            if (notificationId != other.notificationId) return false
            return true
        }
    override fun hashCode(): Int {
            // This uses only the id's hash, which matches equals.
            var result = notificationId.hashCode()
            return result
    }
    override fun toString(): String {
            return "ToCriticalNotification(notificationId=$notificationId)"
        }
}
