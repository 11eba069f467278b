/*
 * Mutable per-row display state that the list adapter overwrites on each bind and hands to the row
 * binding. Every field starts as null until the first bind.
 */
package feature.rewards.ui

import format.AmountFormatter

class RewardsItemViewState(val viewModel: RewardsViewModel, val formatter: AmountFormatter) {
    var title: String? = null
    var pointsLabel: String? = null
    var collectLabel: String? = null
    var remainingPoints: Int? = null
    var subtitle: String? = null
    var hasProgress: Boolean? = null
    var earnedPoints: Int? = null
    var totalPoints: Int? = null
}
