/*
 * Wraps each emitted card list into one AccountCards for the fixed account, keeping only cards
 * whose accountNumber matches per ObjectUtils.objectsEqual.
 */
package app.usecase.impl

import app.card.AccountCards
import app.card.Card
import kotlinx.coroutines.flow.FlowCollector
import models.Account
import util.ObjectUtils

internal class AccountCardFilterLambda(private val account: Account) {
    suspend operator fun invoke(collector: FlowCollector<AccountCards?>, value: List<Card>) {
        // Emits even when nothing matches, giving the account with an empty card list.
        collector.emit(
            AccountCards(
                account = account,
                cards = value.filter { ObjectUtils.objectsEqual(it.accountNumber, account.accountNumber) },
            ),
        )
    }
}
