/*
 * Pairs the account extras with the card entries that belong to it.
 */
package account.card

data class AccountCardParent(
    val extras: AccountCardExtras,
    val cards: List<AccountCardDto>,
)
