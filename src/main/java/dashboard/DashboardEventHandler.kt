/*
 * Turns each dashboard event into a navigation call on the fragment, and every route goes through
 * navigateSafely. The Student and M2M events open plan selection for the matching membership type.
 * Features with their own screen use action-only directions by destination id. Features that are
 * not offered yet open a coming-soon dialog with an icon and a label. Verified and
 * PendingVerification share the student verification route, while Message, Rejected and Retry are
 * accepted and do nothing.
 */
package dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import app.hero.menu.ToComingSoonDialogArgs
import app.hero.menu.ToPlanSelectionAction
import app.hero.menu.ToStudentVerificationAction
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class DashboardEventHandler(private val fragment: DashboardFragment) : (DashboardEvent) -> Unit {

  /**
   * Receives each value that the fragment passes on from the view model's navigationEvent. The
   * when below has a branch for each of the twenty DashboardEvent subtypes.
   */
  override fun invoke(it: DashboardEvent) {
    // The two plan events pass the same second argument, true, and differ only in the membership
    // plan type.
    when (it) {
      is DashboardEvent.Student -> fragment.navigateSafely(ToPlanSelectionAction(MembershipPlanType.STUDENT, true))
      is DashboardEvent.M2M -> fragment.navigateSafely(ToPlanSelectionAction(
          MembershipPlanType.M2M, true
      ))
      is DashboardEvent.Rewards -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRewards))
      is DashboardEvent.Activities -> fragment.navigateSafely(ToComingSoonDialogArgs(
          R.drawable.ic_activities, R.string.dashboard_label_activitiesIsComingSoon
      ))
      is DashboardEvent.Analytics -> fragment.navigateSafely(ToComingSoonDialogArgs(
          R.drawable.ic_analytics, R.string.dashboard_label_analyticsIsComingSoon
      ))
      is DashboardEvent.Budgeting -> fragment.navigateSafely(ToComingSoonDialogArgs(
          R.drawable.ic_budgeting, R.string.dashboard_label_budgetingIsComingSoon
      ))
      is DashboardEvent.Insurance -> fragment.navigateSafely(ToComingSoonDialogArgs(
          R.drawable.ic_insurance, R.string.dashboard_label_insuranceIsComingSoon
      ))
      is DashboardEvent.Education -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toEducation))
      is DashboardEvent.CryptoWallet -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCryptoWallet))
      is DashboardEvent.Notifications -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toNotifications))
      is DashboardEvent.StocksAndInvesting -> fragment.navigateSafely(ToComingSoonDialogArgs(
              R.drawable.ic_stocks_investing_coming_soon,
              R.string.dashboard_label_stocksAndInvestingIsComingSoon
          ))
      is DashboardEvent.OrderCard -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toOrderCard))
      is DashboardEvent.Verified,
      is DashboardEvent.PendingVerification -> fragment.navigateSafely(ToStudentVerificationAction(
          MembershipPlanType.STUDENT
      ))
      is DashboardEvent.Cashback -> {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCashback))
      }
      is DashboardEvent.TormeRoDriver -> {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toTormeRoDriver))
      }
      is DashboardEvent.TormeRo -> {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toTormeRo))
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
