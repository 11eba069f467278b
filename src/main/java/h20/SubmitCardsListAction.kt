/*
 * Callback that hands a card list to the adapter held in the fragment's landingState.
 */
package h20

import app.cards.list.CardListAdapter
import app.cards.list.CardListItem
import tech.prirelix.global.feature.cards.landing.CardsLandingFragment

/**
 * Submits list of [CardListItem] to card adapter.
 */
class SubmitCardsListAction(private val fragment: CardsLandingFragment) : (List<CardListItem>) -> Unit {
    /**
     * The cast throws if that value is null or is not a CardListAdapter.
     */
    override fun invoke(list: List<CardListItem>) {
        (fragment.landingState.value as CardListAdapter).submitList(list)
    }
}
