/*
 * Implements the payment-method API for beneficiaries. Reads go through keyed LocalStorage
 * instances, each with its own ExpiryPolicy and a fetcher that calls the beneficiary API or the
 * payment network source, and come back as Flows. Writes call the beneficiary API directly and
 * then clear or refresh the affected storage entries, so later reads fetch again. Currency search
 * and payment-type selection are applied on top of the stored lists inside new flows.
 */
package app.beneficiary2

import app.api.PaymentMethodApi
import app.beneficiary.AddBeneficiaryDto
import app.beneficiary.UpdateBeneficiaryDto
import app.cache.ExpiryPolicy
import app.currency2.SupportedCurrencies
import app.di.singleton.PaymentRequestMapper
import app.payment.network.PaymentNetworkStorage
import app.storage.LocalStorage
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
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType

/**
 * Needs two remote sources: the beneficiary network storage, used through its api, mapper and
 * moneyFormatter members, and the payment network storage for countries, currencies, specs and
 * quotes; DTOs become Beneficiary values through the mapper.
 */
class BeneficiaryRepositoryImpl(
    private val api: BeneficiaryNetworkStorage,
    private val remoteSource: PaymentNetworkStorage,
    private val mapper: PaymentRequestMapper
) : PaymentMethodApi {

    /**
     * Beneficiary lists keyed by search name, so each distinct search string has its own entry.
     */
    private val beneficiariesStorage = LocalStorage<String, List<Beneficiary>>(
        10,
        policy = ExpiryPolicy(
            30,
            TimeUnit.MINUTES
        ),
        fetcher = { name ->
            loadBeneficiaries(name)
        }
    )

    /**
     * Single beneficiaries keyed by id; write methods clean or refresh entries here by id.
     */
    private val beneficiaryStorage = LocalStorage<String, Beneficiary>(
        15,
        policy = ExpiryPolicy(
            30,
            TimeUnit.MINUTES
        ),
        fetcher = { id ->
            loadBeneficiary(id = id)
        }
    )
    /**
     * Keyed by Unit, so it holds at most one country list.
     */
    private val fxCountriesStorage = LocalStorage<Unit, List<Country>>(
        1,
        policy = ExpiryPolicy(
            1,
            TimeUnit.DAYS
        ),
        fetcher = { remoteSource.getCountries() }
    )

    private val fxBeneficiaryDefaultCurrencyStorage =
        LocalStorage<Country, Currency>(
            5,
            policy = ExpiryPolicy(
                5,
                TimeUnit.MINUTES
            ),
            fetcher = { country -> remoteSource.getPayBeneficiaryDefaultCurrency(country) }
        )


    private val fxCurrenciesStorage =
        LocalStorage<Country, List<Currency>>(
            5,
            policy = ExpiryPolicy(
                30,
                TimeUnit.MINUTES
            ),
            fetcher = { country -> remoteSource.getPayBeneficiaryCurrencies(country) }
        )

    /**
     * Has the same key and fetcher as paymentTypeFeeStorage but is a separate instance; only
     * observePaymentMethods reads it.
     */
    private val paymentTypeStorage =
        LocalStorage<Triple<Country, Currency, AccountType?>, List<PaymentTypeFees>>(
            10,
            policy = ExpiryPolicy(
                1,
                TimeUnit.MINUTES
            ),
            fetcher = { (country, currency, type) ->
                api.getPaymentTypes(country, currency, type)
            }
        )

    /**
     * Only observeFilteredMethods reads this instance.
     */
    private val paymentTypeFeeStorage =
        LocalStorage<Triple<Country, Currency, AccountType?>, List<PaymentTypeFees>>(
            10,
            policy = ExpiryPolicy(
                1,
                TimeUnit.MINUTES
            ),
            fetcher = { (country, currency, type) ->
                api.getPaymentTypes(country, currency, type)
            }
        )

    private val beneficiarySpecStorage = LocalStorage<BeneficiarySpecBody, BeneficiarySpec>(
        5,
        policy = ExpiryPolicy(
            30,
            TimeUnit.MINUTES
        ),
        fetcher = { body -> remoteSource.getBeneficiarySpec(body) }
    )

    /**
     * Both null and "" send a null query, so they fetch the same unfiltered list.
     */
    private suspend fun loadBeneficiaries(name: String?): List<Beneficiary> {
        // An empty name means no filter
        val body = name?.takeIf { it.isNotEmpty() }

        val beneficiariesDto = api.api.getBeneficiaries(query = body)
        return beneficiariesDto.map {
            mapper.toPaymentInfo(it)
        }
    }

    private suspend fun loadBeneficiary(id: String): Beneficiary {
        val beneficiariesDto = api.api.getBeneficiary(beneficiaryId = id)
        return mapper.toPaymentInfo(beneficiariesDto)
    }

    /**
     * The list entries are all cleared, not just one key, because the deleted beneficiary may
     * appear under any search name.
     */
    override suspend fun deletePaymentMethod(id: String) {
        api.api.deleteBeneficiary(id)
        beneficiaryStorage.cleanKey(id)
        beneficiariesStorage.cleanAll()
    }

    override fun observePaymentMethods(
        country: Country,
        account: Currency,
        type: AccountType?
    ): Flow<List<PaymentTypeFees>> {
        return paymentTypeStorage.get(Triple(country, account, type))
    }

    /**
     * The payment area is always sent as "SEPA", whatever the request's country or currency; the
     * legal type and payment type are converted to their API strings first.
     */
    override suspend fun createPaymentMethod(request: AddBeneficiaryRequest): String {
        val addBeneficiaryDto = AddBeneficiaryDto(
            country = request.country.code,
            currency = request.currency.currencyCode,
            details = request.details,
            legalType = api.mapper.legalTypeName(request.legalType),
            paymentArea = "SEPA",
            paymentType = api.moneyFormatter.formatPaymentType(request.paymentType)
        )
        val beneficiaryDto = api.api.createBeneficiary(body = addBeneficiaryDto)
        // A new beneficiary may match any cached search, so every list entry is cleared.
        beneficiariesStorage.cleanAll()
        return beneficiaryDto.id
    }

    override fun observeCards(name: String): Flow<List<Beneficiary>> {
        return beneficiariesStorage.get(name)
    }

    /**
     * A null id becomes the "" key, which loadBeneficiaries turns into an unfiltered query.
     */
    override suspend fun selectPaymentMethod(id: String?) {
        beneficiariesStorage.fetchData(id.orEmpty())
    }

    override fun observeOrder(body: BeneficiarySpecBody): Flow<BeneficiarySpec> {
        return beneficiarySpecStorage.get(body)
    }

    /**
     * Returns a cold flow that, for each fee list the storage emits, emits the first entry whose
     * type equals the requested type. If a list has no such entry, for example types [A, B] when C
     * is asked for, the flow throws IllegalStateException to its collector at that point.
     */
    override fun observeFilteredMethods(
        country: Country,
        currency: Currency,
        accountType: AccountType?,
        type: PaymentType
    ): Flow<PaymentTypeFees> {
        val fees = paymentTypeFeeStorage.get(Triple(country, currency, accountType))
        return flow {
            fees.collect {
                val fee = it.find { fee ->
                    fee.type == type
                }
                if (fee != null) {
                    emit(fee)
                } else {
                    throw IllegalStateException(
                        "Can't obtain payment type fee for: Country: $country, currency: $currency, " +
                                "type: $accountType, paymentType: $type"
                    )
                }
            }
        }
    }

    override fun observeMethod(id: String): Flow<Beneficiary> {
        return beneficiaryStorage.get(id)
    }

    override fun observeCountries(): Flow<List<Country>> {
        return fxCountriesStorage.get(Unit)
    }

    /**
     * The arguments are renamed on the way out: accountOwner goes to accountHolderName,
     * paymentReference to paymentReason, and invoiceReference to paymentReference.
     */
    override suspend fun updatePaymentMethod(
        id: String,
        accountOwner: String?,
        paymentReference: String?,
        invoiceReference: String?
    ) {
        api.api.updateBeneficiary(
            id,
            UpdateBeneficiaryDto(
                accountHolderName = accountOwner,
                paymentReason = paymentReference,
                paymentReference = invoiceReference
            )
        )
        // Lists are cleared first, then the single entry is refreshed by id.
        beneficiariesStorage.cleanAll()
        beneficiaryStorage.refresh(id)
    }

    /**
     * For each country currency list, emits the global SupportedCurrencies paired with that list.
     * A non-blank name filters both sides, and a null or blank name leaves both unfiltered. The
     * second flow only wraps each pair into PayBeneficiaryCurrencies.
     */
    override fun observeLimits(
        country: Country,
        name: String?
    ): Flow<PayBeneficiaryCurrencies> {
        val ibans = fxCurrenciesStorage.get(country)
        val ibansFiltered = flow {
            ibans.collect {
                if (!name.isNullOrBlank()) {
                    emit(filterCurrencies(SupportedCurrencies, name) to filterCurrencies(it, name))
                } else {
                    emit(SupportedCurrencies to it)
                }
            }
        }
        return flow {
            ibansFiltered.collect {
                emit(PayBeneficiaryCurrencies(it.first, it.second))
            }
        }
    }

    /**
     * Fetches the beneficiary by id into its storage, then clears all list entries.
     */
    override suspend fun removePaymentMethod(id: String) {
        beneficiaryStorage.fetchData(key = id)
        beneficiariesStorage.cleanAll()
    }

    /**
     * No storage is used, so each collection makes one createPaymentQuote call and emits one
     * quote. Either amount may be null and is passed through, and the country goes as its code.
     */
    override fun observeQuote(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        country: Country,
        paymentType: PaymentType,
        sourceAmount: BigDecimal?,
        targetAmount: BigDecimal?
    ): Flow<PaymentQuote> {
        return flow {
            emit(
                remoteSource.createPaymentQuote(
                    sellCurrency = sourceCurrency,
                    buyCurrency = targetCurrency,
                    sellAmount = sourceAmount,
                    buyAmount = targetAmount,
                    priteTo = country.code,
                    paymentType = paymentType
                )
            )
        }
    }

    override fun observeCurrencyFor(country: Country): Flow<Currency> {
        return fxBeneficiaryDefaultCurrencyStorage.get(country)
    }

    /**
     * A currency matches when its display name or its ISO code contains the search text.
     */
    private fun filterCurrencies(currencies: List<Currency>, search: String): List<Currency> =
        currencies.filter { currency ->
            currency.displayName.matchesQuery(search) || currency.currencyCode.matchesQuery(search)
        }

    /**
     * The receiver is lowercased with Locale.UK and the query is trimmed, then compared ignoring
     * case. For example, "Euro" with query " EUR " becomes "euro" contains "EUR", which is true.
     */
    private fun String.matchesQuery(query: String): Boolean =
        lowercase(Locale.UK).contains(query.trim(), ignoreCase = true)
}
