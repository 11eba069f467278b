/*
 * Links a user, a card and a payment by their ids.
 */
package judo.payment

data class Payment(
    val userId: String,
    val cardId: String,
    val paymentId: String
)
