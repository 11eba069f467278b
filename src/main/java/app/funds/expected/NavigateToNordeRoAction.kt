package app.funds.expected

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.funds.expected.ExpectedFundsFragment

internal class NavigateToNordeRoAction(private val fragment: ExpectedFundsFragment)
    : Function1<Unit, Unit> {

    /**
     * The Unit argument is ignored, so every call follows the to_nordeRoFragment action.
     */
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_nordeRoFragment))
    }
}
