/*
 * Carries the raw card details and currency sent to save a card.
 */
package judo.payment

data class SaveCardRequest(
    val cardNumber: String,
    val expiryYear: Int,
    val expiryMonth: Int,
    val cvv: String,
    val cardHolder: String,
    val currency: String
)
