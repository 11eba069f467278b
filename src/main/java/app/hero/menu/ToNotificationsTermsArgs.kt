/*
 * Directions for toNotificationsTerms with one required string, put into a fresh Bundle under
 * notificationId on every read of arguments.
 */
package app.hero.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToNotificationsTermsArgs(
  val notificationId: String
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("notificationId", this.notificationId)
    return result
  }

  override val actionId: Int get() = R.id.toNotificationsTerms

  override fun toString(): String = "ToNotificationsTerms(notificationId=$notificationId)"
}
