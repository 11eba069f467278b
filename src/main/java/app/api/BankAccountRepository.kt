/*
 * Bank-account access splits into Flows of providers, transactions and per-request status or
 * token, and suspend calls that link an account and create a bank payment.
 */
package app.api

import app.banking.TLBankProvider
import kotlinx.coroutines.flow.Flow
import judo.payment.BankAccount
import tech.prirelix.global.domain.entity.payment.BankPaymentData

interface BankAccountRepository {

    fun observeBankAccounts(): Flow<List<TLBankProvider>>

    suspend fun linkBankAccount(bankAccount: String, referenceId: String)

    /**
     * Status and token streams share the same requestId key, and both may emit null.
     */
    fun observeBankAccountStatus(requestId: String): Flow<String?>

    fun observeBankAccountToken(requestId: String): Flow<String?>

    suspend fun createBankPayment(paymentData: BankPaymentData): String

    fun observeBankAccount(id: String): Flow<TLBankProvider?>

    fun observeBankTransactions(id: TLBankProvider): Flow<List<BankAccount>>
}
