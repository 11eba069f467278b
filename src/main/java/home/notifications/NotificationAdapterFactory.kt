/*
 * A singleton function object that builds a new, empty NotificationAdapter on each call.
 */
package home.notifications

object NotificationAdapterFactory : () -> NotificationAdapter {
    override fun invoke(): NotificationAdapter {
        return NotificationAdapter()
    }
}
