/*
 * Closed set of actions on the notifications list, which NotificationActionHandler maps to
 * navigation. Every action except CriticalNotificationClick is a singleton.
 */
package app.notifications.nav

sealed class NotificationsListAction {

    object StudentPlanClick : NotificationsListAction()

    object M2mPlanClick : NotificationsListAction()

    object RewardsOpened : NotificationsListAction()

    object StudentPlanSelected : NotificationsListAction()

    /**
     * Carries an id but does not override equals, so two instances with the same id compare
     * unequal.
     */
    class CriticalNotificationClick(val notificationId: String) : NotificationsListAction()

    object RewardsClick : NotificationsListAction()

    object DismissAction : NotificationsListAction()

    object OrderCardClick : NotificationsListAction()

    object StudentVerifyClick : NotificationsListAction()

    object NoOpAction : NotificationsListAction()
}
