/*
 * Slides a view back to its resting vertical position over 200 ms, slowing as it lands, then runs
 * a ViewEndAction.
 */
package app.biometric2

import android.view.View
import android.view.animation.DecelerateInterpolator
import viewutils.ViewEndAction

class DecelerateViewAnimator : ViewAnimator {

    override fun animateIn(view: View) {
        view.animate().setStartDelay(0)
            .translationY(0F)
            .setDuration(200)
            .withEndAction(ViewEndAction(view, 1))
            .setInterpolator(DecelerateInterpolator())
    }
}
