/*
 * Holds a notification row's data binding, with a mutable stableId that starts at 0.
 */
package home.notifications

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentItemBinding

class NotificationViewHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var stableId: Long = 0
}
