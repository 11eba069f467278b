/*
 * Resizes the FAQ landing title on every step of the header's motion transition.
 */
package faq.landing.topics

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import app.ui.text.TextAutoSizer
import app.ui.util.dpToPx
import app.ui.util.floatDpToPx
import tech.prirelix.global.feature.faq.landing.FaqFragment

/**
 * Shrinks the landing title as the header collapses, as the question screen does.
 */
class FaqTransitionListener(private val fragment: FaqFragment) : EmptyMotionTransitionListener() {
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        // The largest size falls linearly from 28dp at progress 0 to 20dp at progress 1, never
        // below 17dp. For example, progress 0.5 gives 28 − 4 = 24dp. The smallest size is 16dp.
        TextAutoSizer.autoSize(
            fragment.binding.titleTv,
            16.dpToPx(),
            maxOf((28f - 8f * progress).floatDpToPx(), 17.dpToPx()),
            1,
            0
        )
    }
}
