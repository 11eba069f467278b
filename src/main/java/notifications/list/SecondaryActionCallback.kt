/*
 * Zero-argument action that passes its bound item to the holder's secondaryAction.
 */
package notifications.list

import app.dashboard.Dashboard

class SecondaryActionCallback(
    private val holder: NotificationViewHolder,
    private val item: Dashboard
): () -> Unit {

    override fun invoke() {
        holder.secondaryAction.invoke(item)
    }
}
