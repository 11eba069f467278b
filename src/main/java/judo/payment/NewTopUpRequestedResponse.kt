/*
 * Holds the payment id returned when a top-up is requested.
 */
package judo.payment

data class NewTopUpRequestedResponse(
    val paymentId: String
)
