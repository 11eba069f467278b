/*
 * Holds one dashboard notification for display and turns a tap on it into an event on the owning
 * DashboardViewModel. bind must run before navigate, because navigate does nothing while
 * notification is still null. The posted event then reaches DashboardEventHandler through the view
 * model's navigationEvent.
 */
package dashboard

import app.dashboard.Dashboard
import app.notification.DashboardCategory
import tech.prirelix.global.R

class NotificationItemPresenter(private val owner: DashboardViewModel) {

  var notification: Dashboard? = null

  var title: String? = null
    private set

  var iconRes: Int? = null
    private set

  /**
   * iconRes is set only for STUDENT_CARD and M2M. Other types get a null icon.
   */
  fun bind(notification: Dashboard) {
    this.notification = notification
    title = notification.title
    val icon = when (notification.type) {
      DashboardCategory.STUDENT_CARD -> R.drawable.notification_image_student_card
      DashboardCategory.M2M -> R.drawable.notification_image_m2m_card
      else -> -1
    }
    iconRes = if (icon != -1) icon else null
  }

  fun navigate() {
    val notification = notification ?: return
    // All reward types and new-payment notifications open rewards. Any type without a branch here
    // posts nothing.
    when (notification.type) {
      DashboardCategory.REWARD_EXCEEDED,
      DashboardCategory.REWARD_EXPIRING,
      DashboardCategory.REWARD_EXPIRED_TODAY,
      DashboardCategory.NEW_PAYMENT,
      DashboardCategory.REWARD_ISSUED -> {
        owner.navigationEvent.value = DashboardEvent.Rewards
      }
      DashboardCategory.STUDENT_VERIFICATION_PENDING,
      DashboardCategory.STUDENT_M2M_VERIFICATION_PENDING -> {
        owner.navigationEvent.value = DashboardEvent.PendingVerification
      }
      DashboardCategory.STUDENT_VERIFICATION_SUCCEED -> {
        // Succeeded and pending verifications both reach the student verification route in
        // DashboardEventHandler. A rejection maps to Rejected, which that handler ignores.
        owner.navigationEvent.value = DashboardEvent.Verified
      }
      DashboardCategory.STUDENT_VERIFICATION_REJECTED -> {
        owner.navigationEvent.value = DashboardEvent.Rejected
      }
      DashboardCategory.STUDENT_CARD -> {
        owner.navigationEvent.value = DashboardEvent.Student
      }
      DashboardCategory.M2M -> {
        owner.navigationEvent.value = DashboardEvent.M2M
      }
      else -> {
      }
    }
  }
}
