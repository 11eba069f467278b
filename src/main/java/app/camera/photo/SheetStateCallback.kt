/*
 * Swaps the collapsed and expanded titles as the bottom sheet settles fully open or fully closed,
 * animating the change inside the sheet container.
 */
package app.camera.photo

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    val activity: CameraPhotoActivity<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // With no expanded title text, the titles are left as they are.
        if (activity.expandedTitle?.text.isNullOrEmpty()) {
            return
        }

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // INVISIBLE keeps each title's space, so only visibility animates. States other
                // than expanded and collapsed change nothing.
                activity.sheetContainer?.let { TransitionManager.beginDelayedTransition(it, AutoTransition()) }
                activity.collapsedTitle?.visibility = View.INVISIBLE
                activity.expandedTitle?.visibility = View.VISIBLE
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.sheetContainer?.let { TransitionManager.beginDelayedTransition(it, AutoTransition()) }
                activity.collapsedTitle?.visibility = View.VISIBLE
                activity.expandedTitle?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
