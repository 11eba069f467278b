/*
 * Pushes each emitted list of history entries into the fragment's adapter, casting that adapter to
 * RewardsHistoryAdapter before calling submitList.
 */
package rewards.history.ui

import model.HistoryEntry
import tech.prirelix.global.feature.rewards.history.RewardsHistoryFragment

class HistoryListObserver(
    val fragment: RewardsHistoryFragment
) : (List<HistoryEntry>) -> Unit {

    override fun invoke(items: List<HistoryEntry>) {
        val adapter = fragment.adapter.value as RewardsHistoryAdapter

        adapter.submitList(items.toList())
    }
}
