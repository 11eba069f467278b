/*
 * Describes the move to the PIN confirmation screen. Each access to arguments builds a new Bundle
 * holding three strings.
 */
package card.pin.change

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToCardPinConfirmAction(
    val cardId: String,
    val pinCode: String,
    val identificationId: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_cardPinConfirm

    override val arguments: Bundle
        get() = Bundle().apply {
            // These keys must match CardPinConfirmFragmentArgs.fromBundle exactly, or that method
            // throws because a required argument is missing.
            putString("cardId", cardId)
            putString("pinCode", pinCode)
            putString("identificationId", identificationId)
        }

    override fun toString(): String =
        "ToCardPinConfirm(cardId=$cardId, pinCode=$pinCode, identificationId=$identificationId)"
}
