/*
 * Callback that, when passed true, puts a CardPriceHeaderItem built from the fragment and its view
 * model at header position 0 of the fragment's adapter; false does nothing.
 */
package app.cardorder.topup

import tech.prirelix.global.feature.cards.order.summary.CardOrderSummaryFragment

class ShowInterruptCautionAction(
    private val fragment: CardOrderSummaryFragment
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (show) {
            fragment.adapter.setHeader(
                0, CardPriceHeaderItem(
                    fragment,
                    fragment.viewModel
                )
            )
        }
    }
}
