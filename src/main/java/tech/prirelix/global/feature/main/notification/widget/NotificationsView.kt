/*
 * A swipeable card stack of dashboard notifications that reports each card swiped away and hides
 * itself after the last one. Callers set the list through notifications and register click, swipe
 * and touch listeners. A disappearing card is looked up by position in notifications and passed to
 * the swiped listener.
 */
package tech.prirelix.global.feature.main.notification.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import androidx.core.view.isVisible
import app.dashboard.Dashboard
import home.notifications.NotificationAdapter

class NotificationsView(context: Context, attrs: AttributeSet?) : CardStackView(context, attrs, 0), CardStackListener {

    private val notificationsAdapter by lazy { NotificationAdapter() }

    private var externalTouchListener: OnTouchListener? = null
    private var notificationSwipedListener: ((Dashboard) -> Unit)? = null
    var notifications: List<Dashboard>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Content is replaced only while the current list is null or empty: with [a, b] shown,
            // assigning [c] keeps the cards, yet visibility follows the new value, so assigning
            // null hides the view.
            if (field.isNullOrEmpty()) {
                field = value
                notificationsAdapter.submitList(value)
                notificationsAdapter.notifyDataSetChanged()
            }
            isVisible = !value.isNullOrEmpty()
        }

    init {
        // Cards stack from the bottom, two are visible, and only horizontal swipes are allowed.
        val layoutManager = CardStackLayoutManager(context, this).apply {
            setStackFrom(StackFrom.Bottom)
            setVisibleCount(2)
            setDirections(Direction.HORIZONTAL)
            setCanScrollVertical(false)
        }
        setLayoutManager(layoutManager)
        setAdapter(notificationsAdapter)
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

    override fun onCardSwiped(direction: Direction?) = Unit

    override fun onCardDisappeared(view: View?, position: Int) {
        notifications?.getOrNull(position)?.let { notification ->
            notificationSwipedListener?.invoke(notification)
        }
        // With three items, the view hides when the card at position 2 disappears.
        if (position == (notificationsAdapter.itemCount - 1)) {
            visibility = GONE
        }
    }

    override fun onCardAppeared(view: View?, position: Int) {
        // With three items, positions 0 and 1 show the view; position 2 leaves it unchanged.
        if (position < (notificationsAdapter.itemCount - 1)) {
            visibility = VISIBLE
        }
    }

    override fun onCardCanceled() = Unit
    override fun onCardRewound() = Unit


    fun setExternalTouchListener(listener: OnTouchListener) {
        externalTouchListener = listener
    }

    fun setNotificationClickListener(listener: ((Dashboard) -> Unit)) {
        notificationsAdapter.itemTouchListener = listener
    }

    fun setNotificationSwipedListener(listener: ((Dashboard) -> Unit)) {
        notificationSwipedListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // The external listener sees every intercepted event, but its return value is ignored.
        externalTouchListener?.onTouch(this, event)
        return super.onInterceptTouchEvent(event)
    }

    fun setSwipeEnabled(enabled: Boolean) {
        (layoutManager as CardStackLayoutManager).setCanScrollHorizontal(enabled)
    }
}
