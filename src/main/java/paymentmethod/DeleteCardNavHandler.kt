/*
 * Opens the delete-card screen for a saved card, passing the card's id.
 */
package paymentmethod

import androidx.core.os.bundleOf
import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Opens the confirmation to delete the saved card.
 */
class DeleteCardNavHandler(private val fragment: PaymentMethodFragment) : (String) -> Unit {
    override fun invoke(cardId: String) {
        // The card id is stored under the key itemId, not cardId.
        fragment.navigateToDestination(R.id.to_deleteCard, bundleOf("itemId" to cardId))
    }
}
