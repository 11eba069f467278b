/*
 * Shows a list of Dashboard notifications in a RecyclerView, using a loading row for null entries
 * and a swipeable notification row for the rest. On each bind, onBindViewHolder fills the holder's
 * reused NotificationItemState: text, a date label, an icon and an optional button. The button
 * text and visibility come from deepLinkType. One swipe listener is shared by all rows and tracks,
 * through a weak reference, the single row allowed to stay open. Primary and secondary row actions
 * go to onItemClick and onItemLongClick, which are read when the action fires.
 */
package notifications.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.Dashboard
import app.notification.NotificationIcons
import app.ui.binding3.SwipeItemBindingBase
import app.ui.util.CalendarExtensions.toCalendar
import com.daimajia.swipe.SwipeLayout
import format.DateFormatter
import util2.fromMillis
import util2.isSameDay
import java.lang.ref.WeakReference
import java.util.Calendar
import tech.prirelix.global.R

class NotificationAdapter(
    val stringProvider: DateFormatter
): ListAdapter<Dashboard, RecyclerView.ViewHolder>(
    object: DiffUtil.ItemCallback<Dashboard>() {
        /**
         * Items are matched only by id.
         */
        override fun areItemsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Returning false means every item that keeps its id is still reported as changed, so it
         * is rebound on each list submit.
         */
        override fun areContentsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
            return false
        }
    }
) {

    // A weak reference, so the last opened row's view can still be garbage-collected after it
    // leaves the list.
    private var openLayout: WeakReference<SwipeLayout>? = null

    // A null entry yields type 8002, the loading row. Any other entry yields 8001, the
    // notification row. onCreateViewHolder accepts only these two types and throws for any other.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if(item == null) {
            8002
        } else {
            8001
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The lambdas read onItemClick and onItemLongClick when invoked, so handlers assigned
            // after the holder is created still take effect.
            8001 -> NotificationViewHolder(
                DataBindingUtil.inflate<SwipeItemBindingBase>(
                    LayoutInflater.from(parent.context),
                    R.layout.notification_list_item,
                    parent,
                    false
                ),
                { item -> onItemClick?.invoke(item) },
                { item -> onItemLongClick?.invoke(item) },
                swipeListener,
                stringProvider,
                parent.resources
            )

            8002 -> LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading_vertical,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("$viewType isn't valid")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is NotificationViewHolder) {
            // At position 0, getOrNull returns null instead of throwing, so there is no previous
            // date to compare with.
            val previousItem = currentList.getOrNull(position - 1)
            val item = getItem(position)
            val state = holder.state

            with(state) {
                title = item.title
                body = item.body

                val itemDate = item.createdAt
                val previousDate = previousItem?.createdAt

                // No date label when the previous item is from the same day
                val date = itemDate.fromMillis().takeUnless {
                    it.isSameDay(previousDate?.fromMillis())
                }

                // A label from the same calendar year and day as now gets the fixed "today"-style
                // string. The same year but another day gets day and month. An earlier or later
                // year also gets the year.
                dateLabel = date?.let {
                    val today = Calendar.getInstance()
                    val inputDate = itemDate.toCalendar()

                    when {
                        today.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR) &&
                                today.get(Calendar.DAY_OF_YEAR) == inputDate.get(Calendar.DAY_OF_YEAR) -> {
                            resources.getString(R.string.notifications_label_titleDate)
                        }

                        today.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR) -> {
                            strings.dayMonthFormat.format(itemDate)
                        }

                        else -> {
                            strings.dayMonthYearFormat.format(itemDate)
                        }
                    }
                }

                statusIcon = NotificationIcons.notificationIcon(item.deepLinkType)
                // The offset of 1 means deepLinkType 5, 6 or 15 gets the getCard text, and 11, 12
                // or 13 gets the update text. For example, deepLinkType 6 becomes 5 and selects
                // getCard.
                buttonText = when((item.deepLinkType - 1)) {
                    4, 5, 14 -> {
                        resources.getString(R.string.notifications_button_getCard)
                    }

                    10, 11, 12 -> {
                        resources.getString(R.string.notifications_button_update)
                    }

                    else -> {
                        null
                    }
                }

                // This uses the same case set as buttonText, so the button shows exactly when it
                // has text. Both lists must be changed together.
                buttonVisible = when((item.deepLinkType - 1)) {
                    4, 5, 14, 10, 11, 12 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
                // New callbacks are created on each bind and capture the item just bound, so a
                // recycled holder never acts on its previous item.
                this.primaryAction = PrimaryActionCallback(holder, item)
                this.secondaryAction = SecondaryActionCallback(holder, item)
            }

            holder.binding.setViewModel(state)

            // The listener is detached around the close() call, so callbacks raised by that call don't
            // reach it; removing before adding keeps a single registration across rebinds.
            holder.binding.swipeLayout.removeSwipeListener(holder.swipeListener)
            // This resets a recycled row that may have been left swiped open for another item.
            holder.binding.swipeLayout.close()
            holder.binding.swipeLayout.addSwipeListener(holder.swipeListener)
            // Pushes the mutated state into the views immediately, so a recycled row doesn't show
            // stale content for a frame.
            holder.binding.executePendingBindings()
        }
    }

    // One instance is registered on every row, so openLayout is the adapter-wide record of which
    // row is open.
    val swipeListener: SwipeLayout.SwipeListener = object: SwipeLayout.SwipeListener {

        override fun onOpen(layout: SwipeLayout?) {}
        override fun onStartClose(layout: SwipeLayout?) {}
        override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
        override fun onClose(layout: SwipeLayout?) {}

        // Keeps only one layout open: closes the previously opened one
        override fun onStartOpen(layout: SwipeLayout?) {
            // If nothing is recorded, or the recorded view has been collected, the new layout is
            // just recorded.
            if (openLayout?.get() == null) {
                openLayout = WeakReference(layout)
            } else if (openLayout?.get() != layout) {
                openLayout?.get()?.close()
                openLayout = WeakReference(layout)
            }
        }
    }

    // Fired by a row's primary action.
    var onItemClick: ((Dashboard) -> Unit)? = null
    // Fired by a row's secondary action.
    var onItemLongClick: ((Dashboard) -> Unit)? = null
}
