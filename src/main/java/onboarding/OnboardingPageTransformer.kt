package onboarding

import android.content.res.Resources
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min
import tech.prirelix.global.R

/**
 * Shrinks and fades the pages beside the current one and lifts them by the onboarding offset, so
 * the current page stands out while its neighbours stay in view.
 */
class OnboardingPageTransformer(resources: Resources) : ViewPager2.PageTransformer {

    private val offset = resources.getDimension(R.dimen.affiliate_onboarding_vertical_offset)

    override fun transformPage(page: View, position: Float) {
        // 0 for the current page, 1 for a page one step or more away.
        val distance = min(1f, abs(position))
        page.scaleX = 1f - MIN_SCALE_DROP * distance
        page.scaleY = 1f - MIN_SCALE_DROP * distance
        page.alpha = 1f - MIN_ALPHA_DROP * distance
        page.translationY = -offset * distance
    }

    private companion object {
        const val MIN_SCALE_DROP = 0.1f
        const val MIN_ALPHA_DROP = 0.5f
    }
}
