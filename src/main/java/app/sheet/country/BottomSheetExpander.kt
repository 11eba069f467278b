package app.sheet.country

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetExpander(val dialog: CountrySelectionDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Throws if the dialog is not a BottomSheetDialog or has no sheet container.
        val bottomSheetContainer = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheetContainer)
        val layoutParams = bottomSheetContainer.layoutParams
        val displayMetrics = DisplayMetrics()
        dialog.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val windowHeight = displayMetrics.heightPixels
        // The sheet is given the full display height before it is expanded.
        layoutParams?.height = windowHeight
        bottomSheetContainer.layoutParams = layoutParams
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
