package h20

import app.cards.list.CardsHeaderItem
import tech.prirelix.global.feature.cards.landing.CardsLandingFragment

/**
 * Adds the header at the top of the card list, or removes the first item.
 */
class UpdateCardsVisibilityAction(private val fragment: CardsLandingFragment) : (Boolean) -> Unit {
    override fun invoke(hasCards: Boolean) {
        if (hasCards) {
            // Only add when the first row is not already of view type 6002.
            if (!(fragment.adapter.itemCount > 0 && fragment.adapter.getItemViewType(0) == 6002)) {
                // Inserted at index 0 so the header sits above every card row.
                fragment.adapter.setHeader(0, CardsHeaderItem(fragment.viewModel))
            }
        } else {
            // On false the row at index 0 is removed without checking its view type.
            fragment.adapter.removeHeader(0)
        }
    }
}
