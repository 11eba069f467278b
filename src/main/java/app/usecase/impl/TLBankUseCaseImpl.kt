/*
 * Wraps bank-account calls and builds single bank payments. Most methods forward to bankApi, and
 * some of them drop null emissions. fetchAccounts takes one snapshot of a provider's transactions
 * and hands it to the payment repository. initiateTransaction reads the currency record for a code
 * and takes the first payment scheme of the account's provider. It then fills beneficiary and
 * remitter details in the form that scheme requires and submits the payment.
 */
package app.usecase.impl

import app.api.BankAccountRepository
import app.api.CurrencyApi
import app.api.PaymentRepository
import app.banking.BankAccountType
import app.banking.TLBankProvider
import app.banking.TLSinglePaymentScheme
import app.di.component2.BankTransactionRepository
import judo.payment.BankAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.BankPaymentData
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

internal class TLBankUseCaseImpl(
    private val bankApi: BankAccountRepository,
    private val accountRepository: PaymentRepository,
    private val paymentRepository: CurrencyApi
) : BankTransactionRepository {

    override fun getBankAccounts(): Flow<List<TLBankProvider>> =
        bankApi.observeBankAccounts()

    override suspend fun linkBankAccount(providerId: String, redirectUri: String) {
        bankApi.linkBankAccount(providerId, redirectUri)
    }

    override fun getBankName(uri: String) =
        bankApi.observeBankAccountStatus(uri)

    /**
     * Null tokens are filtered out here, while getBankName passes status values through
     * unfiltered.
     */
    override fun getBankStatus(uri: String) =
        bankApi.observeBankAccountToken(uri).filterNotNull()

    /**
     * first() suspends until one list arrives and then stops collecting. That snapshot is
     * reordered before refreshPayments is called.
     */
    override suspend fun fetchAccounts(data: TLBankProvider) {
        val items = bankApi.observeBankTransactions(data).first()
        accountRepository.reorderPaymentMethods(items)
        accountRepository.refreshPayments()
    }

    override suspend fun initiateTransaction(
        currency: String,
        amount: Amount,
        bankAccount: BankAccount
    ): BankTransactionItem {
        // The currency record supplies both the payer name and the beneficiary account details
        // used below.
        val item = paymentRepository.observeCurrencyByCode(currency).first()
        val name = item.userName
        val provider = bankAccount.provider.providerId
        // The beneficiary gets ibanInternational only when any requirement lists IBAN among its
        // beneficiary types. Otherwise it gets accountNumber and sortCode, so only one form is
        // filled. For example, types [IBAN] give an IBAN with a null number and sort code. Empty
        // requirements give the number and sort code. The second field is always null.
        val paymentData = getPaymentScheme(provider)?.let {
            val tlBeneficiary = BankAccInfo(
                if (it.requirements.any { BankAccountType.IBAN in it.beneficiaryAccountTypes }) item.ibanInternational else null,
                null,
                if (it.requirements.none { BankAccountType.IBAN in it.beneficiaryAccountTypes }) item.accountNumber else null,
                if (it.requirements.none { BankAccountType.IBAN in it.beneficiaryAccountTypes }) item.sortCode else null
            )
            // The same rule as the beneficiary applies, but it checks remitterAccountTypes and
            // takes values from the chosen bank account.
            val tlRemitter = BankAccInfo(
                if (it.requirements.any { BankAccountType.IBAN in it.remitterAccountTypes }) bankAccount.accInfo.iban else null,
                null,
                if (it.requirements.none { BankAccountType.IBAN in it.remitterAccountTypes }) bankAccount.accInfo.number else null,
                if (it.requirements.none { BankAccountType.IBAN in it.remitterAccountTypes }) bankAccount.accInfo.sortCode else null
            )
            BankPaymentData(
                scheme = it.schemeId,
                amount = amount,
                beneficiary = tlBeneficiary,
                remitter = tlRemitter,
                providerId = provider,
                userName = name
            )
        } ?: throw IllegalStateException("Payment cannot be processed")

        // The returned value becomes paymentUrl, and it is stored together with the account id and
        // the same paymentData that was sent.
        val tlResponse = bankApi.createBankPayment(paymentData)

        return BankTransactionItem(
            paymentUrl = tlResponse,
            bankAccountId = bankAccount.id,
            paymentData = paymentData
        )
    }

    /**
     * Returns null if the provider record is null, if sipSchemes is null, or if the list is empty.
     * Otherwise it returns the first listed scheme.
     */
    private suspend fun getPaymentScheme(providerId: String): TLSinglePaymentScheme? {
        val item = bankApi.observeBankAccount(providerId).first()
        return item?.sipSchemes?.firstOrNull()
    }
}
