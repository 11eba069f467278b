package app.ui.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpandCallback(val fragment: PhotoDocumentPreviewFragment<PhotoDocumentViewModel>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    /**
     * Reacts only to STATE_EXPANDED. Needs the fragment's behavior to be set, otherwise getBottomSheet
     * throws.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.getBottomSheet().isDraggable = false
        }
    }
}
