/*
 * When invoked, sends the US person fragment along the to_usPersonSSN action through
 * navigateSafely; the Unit argument is ignored.
 */
package cydatia

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.us.UsPersonFragment

class NavigateToUsPersonSsn(
    private val fragment: UsPersonFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_usPersonSSN))
    }
}
