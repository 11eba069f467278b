/*
 * Once a MotionLayout transition finishes, this arms the next transition: reaching the expanded
 * state selects the swipe transition, and reaching the search state selects the search transition.
 */
package app.payment.picker

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

class MotionTransitionListener @JvmOverloads constructor() : EmptyMotionTransitionListener() {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, transitionId: Int) {
        if (transitionId == R.id.expanded) {
            // A null motionLayout is skipped, and any other completed id leaves the transition
            // unchanged.
            motionLayout?.setTransition(R.id.swipeTransition)
        } else if (transitionId == R.id.search && motionLayout != null) {
            motionLayout.setTransition(R.id.searchTransition)
        }
    }
}
