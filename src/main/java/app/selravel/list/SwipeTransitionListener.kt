/*
 * Switches the MotionLayout's active transition once each transition completes. Reaching expanded
 * selects swipeTransition, and reaching search selects searchTransition. Any other end state
 * leaves the current transition in place.
 */
package app.selravel.list

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

class SwipeTransitionListener : EmptyMotionTransitionListener() {
    override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
        if (currentId == R.id.expanded) {
            layout?.setTransition(R.id.swipeTransition)
        } else if (currentId == R.id.search) {
            layout?.setTransition(R.id.searchTransition)
        }
    }
}
