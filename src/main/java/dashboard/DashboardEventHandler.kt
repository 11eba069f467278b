package dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import app.hero.menu.ToComingSoonDialogArgs
import app.hero.menu.ToPlanSelectionAction
import app.hero.menu.ToStudentVerificationAction
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * Turns each DashboardEvent into a navigation from the fragment. Student and M2M open plan
 * selection with flag true, and features that are not ready open a coming-soon dialog with an icon
 * and a text.
 */
class DashboardEventHandler(private val fragment: DashboardFragment) : (DashboardEvent) -> Unit {

  override fun invoke(it: DashboardEvent) {
    // Every DashboardEvent subclass has a branch here. Verified and PendingVerification both open
    // student verification. Message, Rejected and Retry are consumed without navigating.
    when (it) {
      is DashboardEvent.Student -> navigateSafely(fragment,
          ToPlanSelectionAction(MembershipPlanType.STUDENT, true))
      is DashboardEvent.M2M -> navigateSafely(
          fragment, ToPlanSelectionAction(
          MembershipPlanType.M2M, true
      )
      )
      is DashboardEvent.Rewards -> navigateSafely(fragment,
          ActionOnlyNavDirections(R.id.toRewards))
      is DashboardEvent.Activities -> navigateSafely(
          fragment, ToComingSoonDialogArgs(
          R.drawable.ic_activities, R.string.dashboard_label_activitiesIsComingSoon
      )
      )
      is DashboardEvent.Analytics -> navigateSafely(
          fragment, ToComingSoonDialogArgs(
          R.drawable.ic_analytics, R.string.dashboard_label_analyticsIsComingSoon
      )
      )
      is DashboardEvent.Budgeting -> navigateSafely(
          fragment, ToComingSoonDialogArgs(
          R.drawable.ic_budgeting, R.string.dashboard_label_budgetingIsComingSoon
      )
      )
      is DashboardEvent.Insurance -> navigateSafely(
          fragment, ToComingSoonDialogArgs(
          R.drawable.ic_insurance, R.string.dashboard_label_insuranceIsComingSoon
      )
      )
      is DashboardEvent.Education -> navigateSafely(fragment,
          ActionOnlyNavDirections(R.id.toEducation))
      is DashboardEvent.CryptoWallet -> navigateSafely(fragment,
          ActionOnlyNavDirections(R.id.toCryptoWallet))
      is DashboardEvent.Notifications -> navigateSafely(fragment,
          ActionOnlyNavDirections(R.id.toNotifications))
      is DashboardEvent.StocksAndInvesting -> navigateSafely(
          fragment,
          ToComingSoonDialogArgs(
              R.drawable.ic_stocks_investing_coming_soon,
              R.string.dashboard_label_stocksAndInvestingIsComingSoon
          )
      )
      is DashboardEvent.OrderCard -> navigateSafely(fragment,
          ActionOnlyNavDirections(R.id.toOrderCard))
      is DashboardEvent.Verified,
      is DashboardEvent.PendingVerification -> navigateSafely(
          fragment, ToStudentVerificationAction(
          MembershipPlanType.STUDENT
      )
      )
      is DashboardEvent.Cashback -> {
        navigateSafely(fragment, ActionOnlyNavDirections(R.id.toCashback))
      }
      is DashboardEvent.TormeRoDriver -> {
        navigateSafely(fragment, ActionOnlyNavDirections(R.id.toTormeRoDriver))
      }
      is DashboardEvent.TormeRo -> {
        navigateSafely(fragment, ActionOnlyNavDirections(R.id.toTormeRo))
      }
      is DashboardEvent.Message -> {
      }
      is DashboardEvent.Rejected -> {
      }
      is DashboardEvent.Retry -> {
      }
    }
  }
}
