/*
 * Passes each emitted list of reward tasks to submitList on the fragment's adapter, which diffs it
 * against the current rows.
 */
package feature.rewards.ui

import model.RewardTask
import tech.prirelix.global.feature.rewards.RewardsFragment

class RewardsListObserver(val fragment: RewardsFragment) : (List<RewardTask>) -> Unit {

    override fun invoke(rewards: List<RewardTask>) {
        fragment.adapter.value.submitList(rewards)
    }
}
