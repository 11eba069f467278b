/*
 * Serves PaymentRepository as a pass-through to PaymentMethodApi. Each suspend method makes one
 * API call, and each stream method returns the API's flow as is, with no mapping, caching or error
 * handling. Method names differ on the two sides, so the pairing below links repository terms to
 * API calls. For example, cancelling a payment deletes a payment method, and reading payment
 * history observes cards for a user.
 */
package app.usecase.impl

import app.api.PaymentMethodApi
import app.di.component2.PaymentRepository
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

internal class PaymentsAdapter(
    private val source: PaymentMethodApi
) : PaymentRepository {

    override suspend fun cancelPayment(id: String) {
        source.deletePaymentMethod(id)
    }

    override fun getPaymentMethodsFor(
        country: Country,
        currency: Currency,
        accountType: AccountType?
    ): Flow<List<PaymentTypeFees>> {
        return source.observePaymentMethods(country, currency, accountType)
    }

    /**
     * Returns the identifier string the API reports for the created payment method, unchanged.
     */
    override suspend fun createPaymentRequest(request: AddBeneficiaryRequest): String {
        return source.createPaymentMethod(request)
    }

    override fun getPaymentHistory(userId: String): Flow<List<Beneficiary>> {
        return source.observeCards(userId)
    }

    /**
     * A null id is passed straight through to the API's selection call.
     */
    override suspend fun updatePaymentNote(id: String?) {
        source.selectPaymentMethod(id)
    }

    override fun observePaymentQuote(body: BeneficiarySpecBody): Flow<BeneficiarySpec> {
        return source.observeOrder(body)
    }

    override fun getPaymentMethodsForType(
        country: Country,
        currency: Currency,
        accountType: AccountType?,
        type: PaymentType
    ): Flow<PaymentTypeFees> {
        return source.observeFilteredMethods(country, currency, accountType, type)
    }

    override fun getPaymentDetail(id: String): Flow<Beneficiary> {
        return source.observeMethod(id)
    }

    override fun getSupportedCountries(): Flow<List<Country>> {
        return source.observeCountries()
    }

    /**
     * The three optional values are forwarded to the payment method update in the same order.
     */
    override suspend fun submitPayment(id: String, value1: String?, value2: String?, value3: String?) {
        source.updatePaymentMethod(id, value1, value2, value3)
    }

    override fun getPaymentLimits(country: Country, code: String?): Flow<PayBeneficiaryCurrencies> {
        return source.observeLimits(country, code)
    }

    /**
     * Both amounts are nullable and forwarded as given, along with the currencies, country and
     * type in the same order.
     */
    override fun getPaymentFees(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        country: Country,
        paymentType: PaymentType,
        sourceAmount: BigDecimal?,
        targetAmount: BigDecimal?
    ): Flow<PaymentQuote> {
        return source.observeQuote(sourceCurrency, targetCurrency, country, paymentType, sourceAmount, targetAmount)
    }
}
