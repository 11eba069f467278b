package home.account

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The class is responsible for transforming the pages of the home account pager
 */

class CarouselPageTransformer : ViewPager2.PageTransformer {

    /**
     * Prepares and alters the appearance of a given page in relation to its [position]
     */
    override fun transformPage(view: View, position: Float) {
        // width / 2 is integer division: a 1081 px page at position 1 shifts by -540 px.
        view.translationX = -(view.width / 2) * position
        // Position 1 gives alpha 0.5; from |position| 2 on the value stays at 0.
        val scaleFactor = (1 - abs(position) / 2).coerceAtLeast(0f)
        view.alpha = scaleFactor
    }
}
