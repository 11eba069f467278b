package app.camera.photo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.prirelix.global.R

/**
 * Дергает пересчёт пика боттом-шита в зависимости от того,
 * где находится нижняя граница кнопки
 */
class SheetPeekUpdater(
    val view: View,
    val activity: CameraPhotoActivity<*>
) : Runnable {

    /**
     * Peek fills the anchor below the footer minus a medium margin, e.g. 1000 − 400 − 16 = 584 px.
     */
    override fun run() {
        val footerBottom = (activity.footerView?.bottom ?: 0)
        val fixed = (activity.peekAnchorView?.height ?: 0) - footerBottom -
                activity.resources.getDimensionPixelSize(R.dimen.sns_margin_medium)

        BottomSheetBehavior.from(view).setPeekHeight(fixed)
    }
}
