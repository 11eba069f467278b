/*
 * Re-runs auto-sizing of the related-questions label at each MotionLayout transition step, with a
 * 16dp minimum and a maximum that falls as progress rises.
 */
package faq.question

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import app.ui.text.TextAutoSizer
import app.ui.util.dpToPx
import app.ui.util.floatDpToPx
import ui.binding.ArticleBinding

internal class FaqTitleTransitionListener(val binding: ArticleBinding) :
        EmptyMotionTransitionListener() {
    // Shrinks the label's maximum text size as the transition progresses, never below 17dp.
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        TextAutoSizer.autoSize(
                binding.relatedLabelTv,
                16.dpToPx(),
                maxOf((28f - 8f * progress).floatDpToPx(), 17.dpToPx()),
                1,
                0
        )
    }
}
