package app.anim

import android.animation.ValueAnimator
import sns.mrtd.read.MrtdReadFragment

/**
 * Pulses the overlay of the NFC reading screen in step with the phone animation: kind 1 fades the
 * NFC icon in as the phone moves over the document chip and out as it moves back.
 */
internal class OverlayPulseListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> (target as MrtdReadFragment).nfcIcon?.alpha = animation.animatedFraction
        }
    }
}
