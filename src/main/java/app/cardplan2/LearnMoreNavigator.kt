/*
 * Callable that opens the learn-more destination from the plan-selection fragment through
 * navigateSafely, passing the fixed learn-more title and description string ids as navigation
 * arguments.
 */
package app.cardplan2

import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class LearnMoreNavigator(val fragment: SelectCardPlanFragment) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.apply {
            navigateSafely(
                ToLearnMoreAction(
                    R.string.card_label_selectLearnMoreTitle, R.string.card_label_selectLearnMoreDescription_v2
                )
            )
        }
    }
}
