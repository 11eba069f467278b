/*
 * Routes each animation frame to one of three view types chosen by kind: 0 feeds the Float value
 * to a b_2, 1 hands the animator to SNSLivenessFaceView.a, and any other value sets a SliderView's
 * seek bar progress from an Int.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import com.google.android.exoplayer2.ui.b_2
import com.ixrevan.sns.core.widget.SNSLivenessFaceView
import tech.prirelix.global.presentation.ui.widget.SliderView

class AnimatorUpdateListenerAdapter(view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view is stored as Any and cast on every frame, so a kind that does not match the view's
     * type throws ClassCastException.
     */
    val target: Any = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val scale = animator.animatedValue as Float
                (target as b_2).E = scale
                (target as b_2).invalidate((target as b_2).a)
            }
            1 -> {
                SNSLivenessFaceView.a(target as SNSLivenessFaceView, animator)
            }
            else -> {
                val value = animator.animatedValue as Int
                (target as SliderView).seekBar.setProgress(value)
            }
        }
    }
}
