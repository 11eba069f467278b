/*
 * Declares beneficiary and payment-method operations. Flows emit fee options, quotes, limits,
 * countries and currencies keyed by a destination Country and Currency. Suspend calls create,
 * update, select, delete and remove methods, and createPaymentMethod returns a String built from
 * an AddBeneficiaryRequest.
 */
package app.api

import banking.AccountType
import beneficiary.AddBeneficiaryRequest
import beneficiary.Beneficiary
import beneficiary.BeneficiarySpec
import beneficiary.BeneficiarySpecBody
import beneficiary.PayBeneficiaryCurrencies
import beneficiary.PaymentTypeFees
import fx.PaymentQuote
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType

interface PaymentMethodApi {
    suspend fun deletePaymentMethod(id: String)
    /**
     * netSalary is nullable, so fee options can be requested without an AccountType.
     */
    fun observePaymentMethods(
        destination: Country,
        currencyCode: Currency,
        netSalary: AccountType?
    ): Flow<List<PaymentTypeFees>>

    suspend fun createPaymentMethod(request: AddBeneficiaryRequest): String
    fun observeCards(type: String): Flow<List<Beneficiary>>
    /**
     * Accepts a null id.
     */
    suspend fun selectPaymentMethod(id: String?)
    fun observeOrder(request: BeneficiarySpecBody): Flow<BeneficiarySpec>
    /**
     * Adds the previous PaymentType and emits a single PaymentTypeFees rather than a list.
     */
    fun observeFilteredMethods(
        destination: Country,
        currencyCode: Currency,
        netSalary: AccountType?,
        previousType: PaymentType
    ): Flow<PaymentTypeFees>

    fun observeMethod(methodId: String): Flow<Beneficiary>
    fun observeCountries(): Flow<List<Country>>
    suspend fun updatePaymentMethod(
        methodId: String,
        bankName: String?,
        accountNumber: String?,
        paymentType: String?
    )

    /**
     * The to parameter may be null.
     */
    fun observeLimits(from: Country, to: String?): Flow<PayBeneficiaryCurrencies>
    suspend fun removePaymentMethod(id: String)
    /**
     * net and gross are both nullable BigDecimal amounts.
     */
    fun observeQuote(
        currency: Currency,
        fee: Currency,
        btnText: Country,
        rate: PaymentType,
        net: BigDecimal?,
        gross: BigDecimal?
    ): Flow<PaymentQuote>

    fun observeCurrencyFor(country: Country): Flow<Currency>
}
