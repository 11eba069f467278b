/*
 * Once the motion layout settles in the expanded or search state, it switches to the swipe or
 * search transition; any other end state keeps the current transition.
 */
package app.education.subject

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

class SubjectTransitionListener(
) : EmptyMotionTransitionListener() {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, stateId: Int) {

        when (stateId) {
            R.id.expanded -> {
                motionLayout?.setTransition(R.id.swipeTransition)
            }
            R.id.search -> {
                motionLayout?.setTransition(R.id.searchTransition)
            }
        }
    }
}
