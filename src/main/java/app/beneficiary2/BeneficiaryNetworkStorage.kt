/*
 * Fetches the payment types available for a country and currency from a BeneficiaryApi created by
 * Retrofit. Each response entry is converted into a PaymentTypeFees.
 */
package app.beneficiary2

import api.BeneficiaryApi
import banking.AccountType
import beneficiary.PaymentTypeFees
import retrofit2.Retrofit
import app.providers.LegalTypeSource
import payments.PaymentTypeMapper
import tech.prirelix.global.domain.entity.country.Country
import java.util.Currency

class BeneficiaryNetworkStorage(
    val mapper: LegalTypeSource,
    val moneyFormatter: PaymentTypeMapper,
    serviceLocator: Retrofit
) {
    /**
     * Created once per instance from the injected Retrofit.
     */
    val api: BeneficiaryApi = serviceLocator.create(BeneficiaryApi::class.java)

    /**
     * Currency.getInstance throws IllegalArgumentException if a response carries an unknown
     * currency code, and that exception aborts the whole mapping.
     */
    suspend fun getPaymentTypes(country: Country, currency: Currency, accountType: AccountType?) =
        api.getPaymentTypes(
            country = country.code,
            currency = currency.currencyCode,
            legalType = mapper.run {
                // A null accountType sends a null legalType. Otherwise toCode is resolved inside
                // the mapper's scope.
                accountType?.toCode()
            }
        ).map { dto ->
            PaymentTypeFees(
                currency = Currency.getInstance(dto.currencyCode),
                fee = dto.fee,
                type = moneyFormatter.parsePaymentType(dto.paymentType))
        }
}
