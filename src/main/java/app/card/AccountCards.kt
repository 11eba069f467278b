/*
 * Bundles one Account with a list of Card values, compared by value.
 */
package app.card

import models.Account

data class AccountCards(
    val account: Account,
    val cards: List<Card>
)
