/*
 * Wraps two Retrofit-built HTTP services, one for payment quotes and one for beneficiary data. It
 * turns domain values into request fields (currencies as ISO codes, payment type via
 * PaymentTypeMapper) and responses into domain objects. Both quote calls pass their response
 * through the same CountryQuoteMapper. Beneficiary calls fetch a dynamic form, the country list or
 * a country's currencies. The two API proxies are created once at construction and shared by every
 * call.
 */
package app.payment.network

import api.BeneficiaryApi
import api.PaymentQuoteApi
import app.di.singleton.BeneficiaryResolver
import app.di.singleton.ItemComparator
import app.welvetix.PaymentQuoteBodyDto
import app.providers.CountryQuoteMapper
import app.providers.LegalTypeSource
import banking.BeneficiaryAreaMapper
import banking.BeneficiaryPropertyTypeMapper
import beneficiary.BeneficiaryProperty
import beneficiary.BeneficiarySpec
import beneficiary.BeneficiarySpecBody
import fx.PaymentQuote
import payments.PaymentTypeMapper
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.payment.KeyProperty
import tech.prirelix.global.domain.type.payment.PaymentType
import retrofit2.Retrofit
import java.math.BigDecimal
import java.util.Currency

class PaymentNetworkStorage(
    quoteLocator: Retrofit,
    beneficiaryLocator: Retrofit,
    private val beneficiaryResolver: BeneficiaryResolver,
    private val quoteMapper: CountryQuoteMapper,
    private val countryCodeMapper: LegalTypeSource,
    private val paymentTypeMapper: PaymentTypeMapper
) {
    /**
     * Each API comes from its own Retrofit instance, so the two services can be configured
     * separately.
     */
    private val quoteApi = quoteLocator.create(PaymentQuoteApi::class.java)
    private val networkApi = beneficiaryLocator.create(BeneficiaryApi::class.java)

    suspend fun createPaymentQuote(
        sellCurrency: Currency,
        buyCurrency: Currency,
        sellAmount: BigDecimal?,
        buyAmount: BigDecimal?,
        priteTo: String,
        paymentType: PaymentType
    ): PaymentQuote {
        // Both amounts are nullable and are passed through unchanged, null included.
        val body = PaymentQuoteBodyDto(
            sellCurrency = sellCurrency.currencyCode,
            buyCurrency = buyCurrency.currencyCode,
            sellAmount = sellAmount,
            buyAmount = buyAmount,
            priteTo = priteTo,
            paymentType = paymentTypeMapper.formatPaymentType(paymentType)
        )
        return quoteApi.createPaymentQuote(body).let(quoteMapper::mapCountryQuote)
    }

    suspend fun getBeneficiarySpec(beneficiaryBody: BeneficiarySpecBody): BeneficiarySpec {
        val beneficiarySpecDto = networkApi.getDynamicForm(
            legalType = countryCodeMapper.legalTypeName(beneficiaryBody.legalType),
            paymentType = paymentTypeMapper.formatPaymentType(beneficiaryBody.paymentType),
            sourceCurrency = beneficiaryBody.sourceCurrency.currencyCode,
            targetCurrency = beneficiaryBody.targetCurrency.currencyCode,
            targetCountry = beneficiaryBody.country.code
        )
        with(beneficiaryResolver) {
            // Fields are sorted with ItemComparator before mapping, so items keep that order. The
            // enum valueOf calls throw IllegalArgumentException when paymentArea or an uppercased
            // field type matches no constant, which fails the whole call. Null minLength or
            // maxLength stays null after the toInt conversion.
            return BeneficiarySpec(
                area = BeneficiaryAreaMapper.valueOf(beneficiarySpecDto.paymentArea),
                items = beneficiarySpecDto.fields.sortedWith(ItemComparator()).map { field ->
                    BeneficiaryProperty(
                        key = field.key,
                        name = field.name,
                        type = BeneficiaryPropertyTypeMapper.valueOf(field.type.uppercase()),
                        selectOptions = field.valuesAllowed?.map { KeyProperty(it.key, it.name) },
                        minLength = field.minLength?.toInt(),
                        maxLength = field.maxLength?.toInt(),
                        validationRegexp = field.validationRegexp
                    )
                }
            )
        }
    }

    suspend fun getCountries(): List<Country> {
        return networkApi.getBeneficiaryCountries().map { Country(it) }
    }

    suspend fun getPayBeneficiaryCurrencies(country: Country): List<Currency> {
        val dto = networkApi.getBeneficiaryCurrencies(country.code)
        // Currency.getInstance throws for any code that is not a valid ISO 4217 code, so one bad
        // entry fails the whole list.
        return dto.currencies.map(Currency::getInstance)
    }

    /**
     * This makes the same request as getPayBeneficiaryCurrencies but reads only the default
     * currency, so calling both costs two requests.
     */
    suspend fun getPayBeneficiaryDefaultCurrency(country: Country): Currency {
        val currencies = networkApi.getBeneficiaryCurrencies(country.code)
        return Currency.getInstance(currencies.defaultCurrency)
    }

    /**
     * Uses the same mapper as createPaymentQuote, so fetched and newly created quotes come back in
     * the same shape.
     */
    suspend fun getPaymentQuote(quoteId: String): PaymentQuote {
        return quoteApi.getPaymentQuote(quoteId)
            .let(quoteMapper::mapCountryQuote)
    }
}
