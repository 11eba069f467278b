/*
 * Takes over a gesture on a ViewPager2's inner RecyclerView once it becomes a vertical drag.
 * updateDragState classifies each gesture against the touch slop, measured from its ACTION_DOWN
 * point. dispatchTouchEvent forwards events of one action to listener, and a page callback stops
 * interception while pages scroll.
 */
package ui.pager.touch

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Intercepts vertical drags on the pager's inner RecyclerView and reports them to [listener].
 */
class PagerTouchInterceptor(pager: ViewPager2) {

    private val touchSlop = ViewConfiguration.get(pager.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isVerticalDrag = false
    private var isHorizontalDrag = false
    private var isScrolling = false

    var listener: PagerTouchListener? = null

    init {
        // Relies on the pager's first child being its RecyclerView; the cast throws otherwise.
        val recycler = pager.getChildAt(0) as RecyclerView
        recycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (isScrolling) return false

                updateDragState(e)
                dispatchTouchEvent(e, MotionEvent.ACTION_DOWN)

                // Returning true makes the RecyclerView send the rest of the gesture to
                // onTouchEvent, so onDragStart fires once per drag.
                return if (isVerticalDrag) {
                    listener?.onDragStart()
                    dispatchTouchEvent(e, MotionEvent.ACTION_MOVE)
                    true
                } else false

            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                updateDragState(e)

                if (isVerticalDrag)
                    dispatchTouchEvent(e, MotionEvent.ACTION_MOVE)

                dispatchTouchEvent(e, MotionEvent.ACTION_UP)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Any state other than idle, such as dragging or settling, counts as scrolling.
                isScrolling = state != ViewPager2.SCROLL_STATE_IDLE
            }
        })
    }

    private fun updateDragState(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isVerticalDrag = false
                isHorizontalDrag = false
            }
            MotionEvent.ACTION_MOVE ->
                if (!isVerticalDrag && !isHorizontalDrag) {
                    // The first move past the slop on either axis fixes both flags until the
                    // gesture ends; for example, with slop 8, a down at (100,100) and a move to
                    // (103,112) set vertical only.
                    isVerticalDrag = abs(event.y - downY) >= touchSlop
                    isHorizontalDrag = abs(event.x - downX) >= touchSlop
                }
            else -> {
                isVerticalDrag = false
                isHorizontalDrag = false
            }
        }
    }

    private fun dispatchTouchEvent(event: MotionEvent, action: Int) {
        if (event.action == action)
            listener?.onTouch(event)
    }
}
