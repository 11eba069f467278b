/*
 * Zero-argument action that passes its bound item to the holder's primaryAction.
 */
package notifications.list

import app.dashboard.Dashboard

class PrimaryActionCallback(
    private val holder: NotificationViewHolder,
    private val item: Dashboard
): () -> Unit {

    override fun invoke() {
        holder.primaryAction.invoke(item)
    }
}
