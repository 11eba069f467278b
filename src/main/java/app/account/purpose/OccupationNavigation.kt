package app.account.purpose

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.purpose.AccountPurposeFragment

/**
 * Ignores its Unit argument and moves on to the financial details, which start with the
 * occupation.
 */
class OccupationNavigation(private val fragment: AccountPurposeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_financialDetails))
    }
}
