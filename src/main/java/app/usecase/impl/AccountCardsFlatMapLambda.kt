/*
 * Splits one emitted card list into an AccountCards entry per held account, each keeping only
 * cards whose accountNumber matches that account's.
 */
package app.usecase.impl

import app.card.AccountCards
import app.card.Card
import kotlinx.coroutines.flow.FlowCollector
import models.Account
import util.ObjectUtils

internal class AccountCardsFlatMapLambda(private val accounts: List<Account>) {
    suspend operator fun invoke(collector: FlowCollector<List<AccountCards>>, value: List<Card>) {
        // Output follows the order of accounts; for accounts A, B and cards for A, A, C it emits A
        // with two cards, B with none, and C's card is dropped.
        collector.emit(accounts.map { account ->
            AccountCards(
                account = account,
                cards = value.filter { ObjectUtils.objectsEqual(it.accountNumber, account.accountNumber) },
            )
        })
    }
}
