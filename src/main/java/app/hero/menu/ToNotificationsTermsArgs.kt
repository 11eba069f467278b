package app.hero.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/**
 * Carries notificationId as a String argument under the key notificationId for
 * toNotificationsTerms.
 */
data class ToNotificationsTermsArgs(
  val notificationId: String
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("notificationId", this.notificationId)
    return result
  }

  override fun getActionId(): Int = R.id.toNotificationsTerms

  override fun toString(): String = "ToNotificationsTerms(notificationId=$notificationId)"
}
