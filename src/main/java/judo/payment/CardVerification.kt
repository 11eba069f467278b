package judo.payment

import tech.prirelix.global.domain.entity.user.Address

/**
 * A card payment that the card-payment service asks to check with 3-D Secure 1: the session it
 * belongs to, the payer, and the receipt's check values.
 */
data class CardVerification(
    val judoSetup: JudoSetup,
    val user: Payer,
    val accountNumber: String,
    val paymentReference: String,
    val receiptId: String,
    val md: String,
    val paReq: String,
    val acsUrl: String
) {
    /** The payer's details the card-payment service checks the card against. */
    data class Payer(
        val name: String,
        val dateOfBirth: String?,
        val address: Address
    )
}
