/*
 * Declares payment and beneficiary data access. Flows emit fees per payment type, beneficiaries,
 * beneficiary specs, payable currencies, supported countries and quotes. Suspend calls create,
 * submit, cancel or annotate payments. createPaymentRequest takes an AddBeneficiaryRequest and
 * answers a String.
 */
package app.di.component2

import banking.AccountType
import beneficiary.AddBeneficiaryRequest
import beneficiary.Beneficiary
import beneficiary.BeneficiarySpec
import beneficiary.BeneficiarySpecBody
import beneficiary.PayBeneficiaryCurrencies
import beneficiary.PaymentTypeFees
import fx.PaymentQuote
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType

interface PaymentRepository {
    suspend fun cancelPayment(transactionId: String)
    /**
     * The parameter names do not match their types: the one named currency is a Country and
     * payoutCountry is a Currency, so callers must go by type; rail may be null.
     */
    fun getPaymentMethodsFor(
        currency: Country,
        payoutCountry: Currency,
        rail: AccountType?,
    ): Flow<List<PaymentTypeFees>>
    suspend fun createPaymentRequest(request: AddBeneficiaryRequest): String
    fun getPaymentHistory(userId: String): Flow<List<Beneficiary>>
    suspend fun updatePaymentNote(walletId: String?)
    fun observePaymentQuote(quoteId: BeneficiarySpecBody): Flow<BeneficiarySpec>
    /**
     * Takes the same three arguments as getPaymentMethodsFor plus a PaymentType named country, and
     * emits a single PaymentTypeFees instead of a list.
     */
    fun getPaymentMethodsForType(
        currency: Country,
        payoutCountry: Currency,
        rail: AccountType?,
        country: PaymentType,
    ): Flow<PaymentTypeFees>
    fun getPaymentDetail(currencyCode: String): Flow<Beneficiary>
    fun getSupportedCountries(): Flow<List<Country>>
    /**
     * Only transactionId is required; the other three strings default to null, so callers may pass
     * any subset by name.
     */
    suspend fun submitPayment(
        transactionId: String,
        amount: String? = null,
        description: String? = null,
        reference: String? = null,
    )
    /**
     * The first argument, named providerTransactionId, is typed Country; rail may be null.
     */
    fun getPaymentLimits(providerTransactionId: Country, rail: String?): Flow<PayBeneficiaryCurrencies>
    /**
     * Takes two Currency values, a Country and a PaymentType, plus two nullable BigDecimal amounts
     * that may be passed as null.
     */
    fun getPaymentFees(
        payoutCountry: Currency,
        originCountry: Currency,
        currency: Country,
        rail: PaymentType,
        destinationAmount: BigDecimal?,
        paymentId: BigDecimal?,
    ): Flow<PaymentQuote>
}
