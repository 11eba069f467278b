package card.dto

import dg.b_2

/**
 * Holds the full card number and CVV; every field is non-null.
 */
data class CardSecureDto(
    @b_2("cardNumber") val cardNumber: String,
    @b_2("cvv") val cvv: String,
    @b_2("expMonth") val expMonth: String,
    @b_2("expYear") val expYear: String,
    @b_2("activationStatus") val activationStatus: String
)
