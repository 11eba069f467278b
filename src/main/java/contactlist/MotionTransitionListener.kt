package contactlist

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.R

/**
 * Reaching the expanded or search state swaps in the transition that state uses next; any other
 * state keeps the current one.
 */
class MotionTransitionListener : EmptyMotionTransitionListener() {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (currentId == R.id.expanded)
            motionLayout?.setTransition(R.id.swipeTransition)
        else if (currentId == R.id.search)
            motionLayout?.setTransition(R.id.searchTransition)
    }
}
