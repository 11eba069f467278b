/*
 * Callback taking Unit that moves the US SSN fragment along the to_usPersonSSNInfo action through
 * navigateSafely, using ActionOnlyNavDirections so that no arguments are attached.
 */
package ssn.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.us.ssn.UsSocialSecurityNumberFragment

class NavigateToPersonSsnInfo(
    private val fragment: UsSocialSecurityNumberFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(R.id.to_usPersonSSNInfo)
        )
    }
}
