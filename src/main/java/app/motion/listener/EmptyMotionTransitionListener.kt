/*
 * Implements every MotionLayout transition callback as a no-op.
 */
package app.motion.listener

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Open, so a subclass overrides only the callbacks it needs.
 */
open class EmptyMotionTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionTrigger(
        layout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }

    override fun onTransitionChange(
        layout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
    }
}
