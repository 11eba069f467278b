/*
 * A bottom sheet dialog that pads its sheet by the system bar insets. Each setContentView overload
 * calls the superclass first and then setupBottomSheetInsets. That method finds Material's
 * design_bottom_sheet container and installs an insets listener on the root view.
 */
package app.ui.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsTop
import app.ui.util.applyBottomInset
import app.ui.util.applyTopInset
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ExpandedBottomSheetDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        // The lookup runs after super so that the new content is already in place.
        setupBottomSheetInsets()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        setupBottomSheetInsets()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setupBottomSheetInsets()
    }

    fun setupBottomSheetInsets() {
        val bottomSheet = findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        bottomSheet.rootView.applyWindowInsets { _, insets ->
            findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.apply {
                val bottomSpace = insets.systemBarsBottom
                applyBottomInset(bottomSpace)
                val topSpace = insets.systemBarsTop
                applyTopInset(topSpace)
            }
            // Consuming the insets stops them from reaching child views after the sheet has
            // applied them.
            WindowInsetsCompat.CONSUMED
        }
    }
}
