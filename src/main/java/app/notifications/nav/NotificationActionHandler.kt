/*
 * Turns each NotificationsListAction into a navigation call on the notifications list fragment.
 * Each call goes through navigateSafely with either a typed direction, carrying a plan type or a
 * notification id, or an action-only direction. NoOpAction and DismissAction lead nowhere.
 */
package app.notifications.nav

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

class NotificationActionHandler(private val fragment:NotificationsListFragment) : (NotificationsListAction) ->Unit {

    override fun invoke(action: NotificationsListAction) {

        when(action){
            // The student and M2M plan clicks share one destination and differ only in the plan
            // type they pass.
            NotificationsListAction.StudentPlanClick -> fragment.navigateSafely(ToOrderCardPlanArgs(MembershipPlanType.STUDENT))
            NotificationsListAction.M2mPlanClick -> fragment.navigateSafely(ToOrderCardPlanArgs(MembershipPlanType.M2M))
            NotificationsListAction.NoOpAction -> {}
            NotificationsListAction.DismissAction -> {}
            // RewardsClick and RewardsOpened, below, both open the same toRewards destination.
            NotificationsListAction.RewardsClick -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRewards))
            NotificationsListAction.OrderCardClick -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toOrderCard))
            NotificationsListAction.RewardsOpened -> fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRewards))
            // StudentVerifyClick and StudentPlanSelected produce equal directions, both for
            // STUDENT.
            NotificationsListAction.StudentVerifyClick -> fragment.navigateSafely(ToStudentVerificationArgs(MembershipPlanType.STUDENT))
            NotificationsListAction.StudentPlanSelected -> fragment.navigateSafely(ToStudentVerificationArgs(MembershipPlanType.STUDENT))
            is NotificationsListAction.CriticalNotificationClick -> {
                // The is-check smart-casts action, which gives access to notificationId.
                fragment.navigateSafely(ToCriticalNotificationArgs(action.notificationId))
            }
        }
    }
}
