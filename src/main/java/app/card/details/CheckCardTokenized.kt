package app.card.details

import app.card.Card
import app.ui.flow.catchByViewModel
import kotlinx.coroutines.flow.FlowCollector
import tech.prirelix.global.domain.exeption.api.pay.GooglePayApiException

private suspend fun checkCardTokenized(card: CardDetailsViewModel, cardToCheck: Card) {
    with(card) {
        card.cardInteractor.observeCardTokenized(cardToCheck.cardId)
            .catchByViewModel(card.dispatcher, handler = GooglePayErrorHandler(card))
            .collect(TokenizedCollector(card))
    }
}

private class GooglePayErrorHandler(private val card: CardDetailsViewModel) :
    (Throwable) -> Boolean {
    override fun invoke(cause: Throwable): Boolean {
        if (cause is GooglePayApiException) {
            // Only status code 2 sets cardLoaded to false; any other code sets it to true.
            // Returning true marks the error handled.
            card.cardLoaded.value = cause.statusCode != 2
            return true
        }

        return false
    }
}

private class TokenizedCollector(private val card: CardDetailsViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Inverted: a tokenized card sets cardLoaded to false.
        card.cardLoaded.value = !value
    }
}
