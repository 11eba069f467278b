package ixrerex.nv.nfc

import android.animation.ValueAnimator
import android.widget.ImageView

import java.util.ArrayList

/**
 * called on rotation updates. responsible for fading in the first page view.<br></br>
 * used in [NfcPageAnimator.createPageFlipAnimation].
 */
internal class PageFadeInListener(private val views: ArrayList<ImageView>) : ValueAnimator.AnimatorUpdateListener {
    /**
     * views must hold at least one element; only index 0 is touched.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animate to visible after 45%
        if (animation.animatedFraction >= 0.45) {
            // With a 400 ms cover turn, 45% is reached at 180 ms.
            views[0].alpha = 1f
        }
    }
}
