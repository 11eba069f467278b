/*
 * When the MotionLayout settles on the expanded or search state, switches its active transition to
 * the swipe or search transition; any other end state leaves it unchanged.
 */
package accountcurrency.picker

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

class ExpandSearchTransitionListener : EmptyMotionTransitionListener() {

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        when (currentId) {
            R.id.expanded -> motionLayout?.setTransition(R.id.swipeTransition)
            R.id.search -> motionLayout?.setTransition(R.id.searchTransition)
        }
    }
}
