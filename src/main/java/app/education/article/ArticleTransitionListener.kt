/*
 * Shrinks the article title's auto-size range as a MotionLayout transition advances, recomputing
 * the bounds on every progress change.
 */
package app.education.article

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.listener.EmptyMotionTransitionListener
import androidx.core.widget.TextViewCompat
import app.ui.util.dpToPx
import app.ui.util.floatDpToPx
import tech.prirelix.global.feature.education.article.ArticleFragment

class ArticleTransitionListener(private val fragment: ArticleFragment) : EmptyMotionTransitionListener() {

  override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    val v = fragment.binding.titleView
    val minSize = 16.dpToPx()
    // Worked values: progress 0 gives 28dp, progress 0.5 gives 22dp and progress 1 gives 16dp,
    // before conversion to pixels.
    val scaledSize = (28.0f - (progress * 12.0f)).floatDpToPx()
    // The +1 keeps the maximum above the 16dp minimum at full progress, because the platform
    // rejects a maximum that is not greater than the minimum. The final 0 selects pixel units,
    // which matches the dpToPx conversions.
    val floorSize = 16.dpToPx()
    // The title's largest auto-size shrinks from 28dp down to 16dp as the transition progresses
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(v, minSize, (if (scaledSize < floorSize) floorSize else scaledSize) + 1, 1, 0)
  }
}
