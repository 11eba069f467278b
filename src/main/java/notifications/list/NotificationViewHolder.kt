/*
 * Holds a notification row's binding, its two item callbacks and the adapter's shared swipe
 * listener. It also holds one NotificationItemState, built once from the date formatter and
 * resources and reused for every item bound to this row.
 */
package notifications.list

import android.content.res.Resources
import app.dashboard.Dashboard
import app.ui.binding3.SwipeItemBindingBase
import com.daimajia.swipe.SwipeLayout
import format.DateFormatter
import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(
    val binding: SwipeItemBindingBase,
    val primaryAction: (Dashboard) -> Unit,
    val secondaryAction: (Dashboard) -> Unit,
    val swipeListener: SwipeLayout.SwipeListener,
    dateFormatter: DateFormatter,
    resources: Resources
): RecyclerView.ViewHolder(binding.root) {

    val state = NotificationItemState(dateFormatter, resources)
}
