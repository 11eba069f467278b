/*
 * Pairs an account number with a card id as one comparable value.
 */
package app.card

data class AccountCardId(
    val accountNumber: String,
    val cardId: String
)
