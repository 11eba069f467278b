/*
 * A function object that, when invoked with Unit, sends the rewards fragment to the rewards
 * history screen through navigateSafely, using a fixed action id.
 */
package feature.rewards.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.rewards.RewardsFragment

class NavigateToRewardsHistory(val fragment: RewardsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRewardsHistory))
    }
}
