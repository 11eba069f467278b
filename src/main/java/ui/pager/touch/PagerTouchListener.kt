/*
 * Callbacks that PagerTouchInterceptor uses to report a drag's start and its forwarded events.
 */
package ui.pager.touch

import android.view.MotionEvent

interface PagerTouchListener {
    fun onDragStart()
    fun onTouch(event: MotionEvent?)
}
