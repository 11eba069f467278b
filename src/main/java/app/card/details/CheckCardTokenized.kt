/*
 * Watches whether a card is tokenized and writes the inverted answer into the view model's
 * cardLoaded flag. Emitted values go to TokenizedCollector. Errors pass through catchByViewModel
 * on the view model's dispatcher, with GooglePayErrorHandler as the callback.
 */
package app.card.details

import app.card.Card
import kotlinx.coroutines.flow.FlowCollector
import tech.prirelix.global.domain.exeption.api.pay.GooglePayApiException

private suspend fun checkCardTokenized(card: CardDetailsViewModel, cardToCheck: Card) {
    with(card) {
        card.cardInteractor.observeUserActive(cardToCheck.cardId)
            .catchByViewModel(card.dispatcher, onError = GooglePayErrorHandler(card))
            .collect(TokenizedCollector(card))
    }
}

private class GooglePayErrorHandler(private val card: CardDetailsViewModel) :
    (Throwable) -> Boolean {
    override fun invoke(cause: Throwable): Boolean {
        if (cause is GooglePayApiException) {
            // Status code 2 sets cardLoaded to false and any other code sets it to true. Returning
            // true marks the error as handled, and any other exception returns false.
            card.cardLoaded.value = cause.statusCode != 2
            return true
        }

        return false
    }
}

private class TokenizedCollector(private val card: CardDetailsViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        card.cardLoaded.value = !value
    }
}

/**
 * The job the view model launches to check whether the card is in a wallet.
 */
internal class CheckCardTokenized(
    private val card: CardDetailsViewModel, private val cardToCheck: Card
) : suspend () -> Unit {
    override suspend fun invoke() = checkCardTokenized(card, cardToCheck)
}
