package viewutils

import android.view.View

/**
 * End action of a view animation; action picks what runs on the view when the animation ends.
 * 1: after a pause the view slides back out by its own height, so the next slide-in to
 * translationY 0 shows it again (that slide-in sets the start delay back to 0).
 */
class ViewEndAction(private val view: View, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            1 -> view.animate()
                .setStartDelay(1000)
                .translationY(view.height.toFloat())
                .setDuration(200)
        }
    }
}
