package app.card.details

import app.card.Card

private suspend fun showCardDetails(card: CardDetailsViewModel, cardToShow: Card) {
    card.cardInteractor.getUserSettings(cardToShow.cardId).run {
        val tempPanString = cardNumber.toMutableList()

        // Insert a space after every group of four digits
        for (i in 1..tempPanString.size / 4) {
            // Example: 16 digits get spaces at 4, 9, 14 and 19; the trailing space is trimmed
            // below.
            tempPanString.add(index = i * 4 + (i - 1), ' ')
        }

        card.maskedNumber.value = String(tempPanString.toCharArray()).trim()

        card.cvvText.value = cvv
        card.expiryText.value = "$expireMoth/$expireYear"
        card.copyEnabled.value = true
    }
}

/**
 * The job the card details binding runs to show the card's number, CVV and expiry.
 */
internal class ShowCardDetails(
    private val card: CardDetailsViewModel, private val cardToShow: Card
) : suspend () -> Unit {
    override suspend fun invoke() = showCardDetails(card, cardToShow)
}
