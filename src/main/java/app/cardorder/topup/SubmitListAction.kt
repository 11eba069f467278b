/*
 * Callback that passes each received list of OrderItemUiModel to submitList on the fragment's
 * orderCardAdapter.
 */
package app.cardorder.topup

import tech.prirelix.global.feature.cards.order.summary.CardOrderSummaryFragment

class SubmitListAction(
    private val fragment:CardOrderSummaryFragment
) : Function1<List<OrderItemUiModel>, Unit> {

    override fun invoke(list: List<OrderItemUiModel>) {
        fragment.orderCardAdapter.submitList(list)
    }
}
