/*
 * After a MotionLayout transition finishes, it switches the active transition based on the state
 * just reached. It overrides only onTransitionCompleted of the empty base listener.
 */
package torsario

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

class MotionTransitionListener : EmptyMotionTransitionListener() {

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Reaching expanded arms swipeTransition and reaching search arms searchTransition. Any
        // other state id leaves the transition as it is, and a null layout does nothing.
        when (currentId) {
            R.id.expanded -> {
                motionLayout?.setTransition(R.id.swipeTransition)
            }
            R.id.search -> {
                motionLayout?.let {
                    it.setTransition(R.id.searchTransition)
                }
            }
        }
    }
}
