package faq.landing.topics

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.faq.landing.FaqFragment

/**
 * Follows each direction the landing view model sends.
 */
class NavigateLambda(private val fragment: FaqFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
