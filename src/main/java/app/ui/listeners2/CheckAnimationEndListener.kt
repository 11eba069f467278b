/*
 * When an animation it listens to ends, starts faceView's l_4 animator unless faceView.c() returns
 * true; the other callbacks do nothing.
 */
package app.ui.listeners2

import android.animation.Animator
import com.ixrevan.sns.core.widget.SNSLivenessFaceView

class CheckAnimationEndListener(val faceView: SNSLivenessFaceView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (faceView.c()) return
        faceView.l_4.start()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
