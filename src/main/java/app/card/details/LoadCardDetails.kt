/*
 * Loads an account's card and keeps observing it. The layout goes to LOADING first. Each card the
 * flow emits is stored in cardLive and switches the layout to CONTENT. Errors are routed to
 * catchByViewModel along with cardLayout.
 */
package app.card.details

import app.card.AccountCardId
import app.card.Card
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun loadCardDetails(card: CardDetailsViewModel, cardId: String, cardToken: String) {
    card.cardLayout.value = ContentState.LOADING
    with(card) {
        card.cardInteractor.observeUserPreferences(AccountCardId(cardId, cardToken))
            .catchByViewModel(card.dispatcher, card.cardLayout)
            .collect(CardLoadCollector(card))
    }
}

private class CardLoadCollector(private val card: CardDetailsViewModel) : FlowCollector<Card> {

    override suspend fun emit(value: Card) {
        card.cardLive.value = value
        card.cardLayout.value = ContentState.CONTENT
    }
}

/**
 * The job the view model launches to load the card of an account.
 */
internal class LoadCardDetails(
    private val card: CardDetailsViewModel, private val accountNumber: String?, private val cardId: String?
) : suspend () -> Unit {
    /**
     * Both ids must be non-null when the job runs, or the !! operator throws a
     * NullPointerException.
     */
    override suspend fun invoke() = loadCardDetails(card, accountNumber!!, cardId!!)
}
