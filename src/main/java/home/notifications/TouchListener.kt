package home.notifications

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.dashboard.Dashboard
import kotlin.math.abs

/**
 * Reports a tap on a notification card: a touch that ends within the touch slop of where it
 * started. Swipes go on to the card stack, since the touch is never consumed here.
 */
class TouchListener(
    private val holder: NotificationViewHolder,
    private val listener: ((Dashboard) -> Unit)?,
    private val item: Dashboard,
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(holder.itemView.context).scaledTouchSlop
                if (abs(event.rawX - downX) <= slop && abs(event.rawY - downY) <= slop) {
                    listener?.invoke(item)
                }
            }
        }
        return false
    }
}
