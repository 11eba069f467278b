/*
 * Observer for the shared loading flag that slides the fragment's close button and card view
 * together over 200 ms: true brings both back to translationY 0, and false drops them 150 dp down.
 */
package app.hero.menu

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.ui.util.dpToPxFloat

class HeroButtonsAnimator(private val fragment: PriteFenFragment<*>) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        with(fragment) {
            if (isLoading) {
                for (view in arrayOf<View>(binding.closeButton, binding.cardView)) {
                    view.animate().translationY(0f).apply {
                        duration = 200
                        interpolator = DecelerateInterpolator()
                    }
                }
            } else {
                for (view in arrayOf<View>(binding.closeButton, binding.cardView)) {
                    // Accelerating on the way down and decelerating on the way back makes the exit
                    // speed up and the entry settle.
                    view.animate().translationY(150.dpToPxFloat()).apply {
                        duration = 200
                        interpolator = AccelerateInterpolator()
                    }
                }
            }
        }
    }
}
