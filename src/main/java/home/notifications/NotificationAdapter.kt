/*
 * Shows Dashboard items as notification rows in a RecyclerView, diffing list updates with
 * NotificationDiffCallback. Each bound row gets its data binding, a touch listener built from the
 * current itemTouchListener, and an icon chosen from the item's deep link type.
 */
package home.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.dashboard.Dashboard
import app.notification.NotificationIcons
import app.ui.binding.ContentItemBinding
import tech.prirelix.global.R

class NotificationAdapter() : ListAdapter<Dashboard, NotificationViewHolder>(NotificationDiffCallback()) {
    var itemTouchListener: ((Dashboard) -> Unit)? = null

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        // Copied into a local so the touch listener built below holds the callback that was set at
        // bind time. A later change to the property reaches a row only when that row is bound
        // again.
        val itemTouchListener = itemTouchListener

        holder.binding.run {
            setViewModel(item)
            // executePendingBindings applies the new item right away, so the row holds its values
            // before RecyclerView measures it.
            executePendingBindings()

            root.setOnTouchListener(
                TouchListener(
                    holder,
                    itemTouchListener,
                    item
                )
            )
            iconIv.run {
                // The icon resource comes from the deep link type, and the drawable is loaded with
                // the row's own context.
                val inputImageResId = NotificationIcons.notificationIcon(item.deepLinkType)
                setImageDrawable(ContextCompat.getDrawable(context, inputImageResId))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: ContentItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.home_notification_item, parent, false)
        return NotificationViewHolder(binding)
    }
}
