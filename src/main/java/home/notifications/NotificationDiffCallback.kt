/*
 * Matches rows by Dashboard id and redraws them when equals differs, so an item with the same id
 * but changed fields is rebound in place.
 */
package home.notifications

import androidx.recyclerview.widget.DiffUtil
import app.dashboard.Dashboard

class NotificationDiffCallback : DiffUtil.ItemCallback<Dashboard>() {
    override fun areContentsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
        return oldItem.id == newItem.id
    }
}
