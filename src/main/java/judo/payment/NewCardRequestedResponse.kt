/*
 * Holds the card id returned when a new card is requested.
 */
package judo.payment

data class NewCardRequestedResponse(
    val cardId: String
)
