/*
 * Callback that ignores its Unit argument and moves the EmployedFragment along the
 * to_expectedFundsFragment action through navigateSafely.
 */
package app.finance.employed

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.employed.EmployedFragment

class NavigateToExpectedFunds(val fragment: EmployedFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(
                R.id.to_expectedFundsFragment
            )
        )
    }
}
