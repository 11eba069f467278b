/*
 * Sets the bottom sheet's peek height from its title heights, capped by the space above the
 * footer.
 */
package app.camera.photo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min
import tech.prirelix.global.R

/**
 * Дергает пересчёт пика боттом-шита в зависимости от того,
 * сколько у нас текста
 */
class SheetHeightUpdater(
    view: View,
    val activity: CameraPhotoActivity<*>
) : Runnable {

    override fun run() {
        val sheetHeight = activity.bottomSheet?.height ?: 0
        val expanded = sheetHeight - (activity.expandedTitle?.height ?: 0)
        val collapsed = expanded + (activity.collapsedTitle?.height ?: 0)
        val footerBottom = (activity.footerView?.bottom ?: 0)
        val fixed = (activity.peekAnchorView?.height ?: 0) - footerBottom -
                activity.resources.getDimensionPixelSize(R.dimen.sns_margin_medium)

        // Example: a sheet of 600 with an expanded title of 80 and a collapsed title of 40 gives
        // 560. An anchor of 1000, a footer bottom of 300 and a margin of 16 give 684. The peek is
        // min(560, 684) = 560.
        activity.bottomSheet?.let { BottomSheetBehavior.from(it).setPeekHeight(min(collapsed, fixed)) }
    }
}
