/*
 * Turns NavDirections events into calls to the fragment's navigateSafely, so it can be used as a
 * function-typed observer.
 */
package faqsearch

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.faq.search.FaqSearchFragment

class NavigationObserver(
    private val fragment:
    FaqSearchFragment
) : (NavDirections) -> Unit {
    override fun invoke(navDirections: NavDirections) {
        fragment.navigateSafely(navDirections)
    }

}
