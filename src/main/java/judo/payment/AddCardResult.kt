package judo.payment

import app.weldaza.verification.WeldazaThreeDSecureVerification

/**
 * Outcome of adding a debit card: added at once, or waiting for the 3-D Secure check.
 */
sealed class AddCardResult {
    data class Success(
        val cardId: String,
        val expiryMonth: Int,
        val expiryYear: Int
    ) : AddCardResult()

    data class ThreeDSecure(
        val cardId: String,
        val threeDSecureVerification: WeldazaThreeDSecureVerification
    ) : AddCardResult()
}
