/*
 * Carries the account id that goes with a list of cards.
 */
package account.card

data class AccountCardExtras(
    val accountId: String
)
