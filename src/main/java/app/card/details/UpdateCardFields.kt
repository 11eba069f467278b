/*
 * Takes a card id, writes it to cardIdInput and the stored cardNumber to pinInput (which
 * relaunches loading), then clears isLoading and re-masks fields.
 */
package app.card.details

import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class UpdateCardFields(
    private val fragment: CardDetailsFragment, private val cardNumber: String
) : (String) -> Unit {

    override fun invoke(cardId: String) {
        with(fragment.viewModel) {
            cardIdInput.setValue(cardId)
            pinInput.setValue(cardNumber)
            isLoading.setValue(false)
            refreshCardDetails()
        }
    }
}
