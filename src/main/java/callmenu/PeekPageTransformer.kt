package callmenu

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shifts each page towards the current one by pageOffset pixels per page of distance, so the
 * edge of the next page shows beside the current page.
 */
class PeekPageTransformer(private val pageOffset: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -pageOffset * position
    }
}
