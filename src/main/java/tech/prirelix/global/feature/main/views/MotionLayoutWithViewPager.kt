/*
 * A MotionLayout that also listens for pager touch callbacks and takes over the touch stream once
 * a pager reports a drag. After onDragStart it keeps intercepting touches until the next down, up
 * or cancel event clears the flag. Touches passed in through onTouch go to MotionLayout's own
 * touch handling.
 */
package tech.prirelix.global.feature.main.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import ui.pager.touch.PagerTouchListener

/**
 * An extension of [MotionLayout] which can handle [ViewPager] within it conflict of actions.
 */
internal class MotionLayoutWithViewPager(context: Context, attrs: AttributeSet?) :
    MotionLayout(context, attrs), PagerTouchListener {

    /**
     * Set by onDragStart and cleared by resetInterceptOnTouch; while true, onInterceptTouchEvent
     * claims every event.
     */
    private var touchIntercepted = false

    /**
     * Down, up and cancel mark the edges of a gesture, so the flag cannot carry over into the next
     * one. A null event has no action and leaves the flag as it is.
     */
    private fun resetInterceptOnTouch(event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_DOWN
            || event?.action == MotionEvent.ACTION_CANCEL
            || event?.action == MotionEvent.ACTION_UP
        ) {
            touchIntercepted = false
        }
    }

    override fun onDragStart() {
        touchIntercepted = true
    }

    /**
     * Gives pager touches to MotionLayout's handling. The Boolean result is dropped.
     */
    override fun onTouch(event: MotionEvent?) {
        resetInterceptOnTouch(event)
        super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        resetInterceptOnTouch(ev)
        // On ACTION_UP the flag is cleared first, so only super's decision counts for that event.
        return super.onInterceptTouchEvent(ev) || touchIntercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        resetInterceptOnTouch(event)
        return super.onTouchEvent(event)
    }

}
