/*
 * Starts an endless sway of the phone icon as a Runnable, so it can run once the icon has its
 * size, and hands the animation to the fragment so it can be cancelled when the view is destroyed.
 */
package sns.mrtd.read

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.anim.OverlayPulseListener

internal class PhoneAnimationStarter(
    contentView: View,
    private val fragment: MrtdReadFragment,
) : Runnable {
    override fun run() {
        val phoneIcon = fragment.phoneIcon
        // Width is read when run executes; a 300 px wide icon swings 0 to 100 px sideways and
        // back, and before layout the width is 0.
        val animatorX =
            ObjectAnimator.ofFloat(
                phoneIcon,
                "translationX",
                0F,
                ((fragment.phoneIcon?.width ?: 0).toFloat() / 3),
            ).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

        // Only the X animator carries this listener, so it gets one callback per frame of the
        // shared cycle.
        animatorX.addUpdateListener(
            OverlayPulseListener(
                fragment,
                1,
            ),
        )

        // Vertical travel is a seventh of the height, e.g. 0 to 100 px for a 700 px tall icon.
        val animatorY =
            ObjectAnimator.ofFloat(
                phoneIcon,
                "translationY",
                0F,
                ((fragment.phoneIcon?.height ?: 0).toFloat() / 7),
            ).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

        val rotation =
            ObjectAnimator.ofFloat(phoneIcon, "rotation", 0F, 27F).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

        val animatorSet =
            AnimatorSet().apply {
                // All three start together with equal 2000 ms duration and REVERSE repeat, so they
                // stay in step.
                play(animatorX).with(animatorY).with(rotation)
            }
        animatorSet.start()

        fragment.animatorSet = animatorSet
    }
}
