package app.ui.listeners2

import android.animation.Animator
import com.ixrevan.sns.core.widget.SNSLivenessFaceView

class CheckAnimationEndListener(val faceView: SNSLivenessFaceView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(p0: Animator) = Unit

    /**
     * When faceView.c() is true the chain stops; otherwise faceView.l_4 starts next.
     */
    override fun onAnimationEnd(p0: Animator) {
        if (faceView.c()) return
        faceView.l_4.start()
    }

    override fun onAnimationCancel(p0: Animator) = Unit

    override fun onAnimationStart(p0: Animator) = Unit
}
