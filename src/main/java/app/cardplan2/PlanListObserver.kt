/*
 * Callable that hands each emitted plan list to the fragment's planAdapter through submitList.
 */
package app.cardplan2

import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class PlanListObserver(val fragment: SelectCardPlanFragment) :
    Function1<List<PlanPromoUiModel>, Unit> {
    override fun invoke(planItems: List<PlanPromoUiModel>) {
        fragment.planAdapter.submitList(planItems)
    }

}
