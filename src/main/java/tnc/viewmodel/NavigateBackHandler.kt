/*
 * Passes each NavDirections, such as those from the view model's navigateEvents, to the fragment's
 * navigateSafely.
 */
package tnc.viewmodel

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment

class NavigateBackHandler(private val fragment: TermsAndConditionFragment) : (NavDirections) -> Unit {
    override fun invoke(direction: NavDirections) {
        this.fragment.navigateSafely(direction)
    }
}
