package judo.payment

import app.weldaza.verification.WeldazaThreeDSecureVerification

/**
 * The state of a card being added: [status] is the parsed payment status, [threeDsVerification]
 * the 3-D Secure step still to be done, if any.
 */
data class AddCardResponse(
    val status: Int,
    val errorCode: String?,
    val card: SavedCard,
    val threeDsVerification: WeldazaThreeDSecureVerification?,
)
