/*
 * Declares bank-transfer operations: Flows list TLBankProvider entries and look up a status and a
 * name by uri string, while suspend calls initiate, link or fetch.
 */
package app.di.component2

import app.banking.TLBankProvider
import kotlinx.coroutines.flow.Flow
import judo.payment.BankAccount
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.BankTransactionItem

interface BankTransactionRepository {
    fun getBankAccounts(): Flow<List<TLBankProvider>>
    fun getBankStatus(uri: String): Flow<String>
    /**
     * Unlike getBankStatus for the same uri, this Flow may emit null.
     */
    fun getBankName(uri: String): Flow<String?>
    suspend fun initiateTransaction(
        id: String,
        amount: Amount,
        account: BankAccount
    ): BankTransactionItem
    suspend fun linkBankAccount(providerId: String, redirectUri: String)
    suspend fun fetchAccounts(data: TLBankProvider)
}
