/*
 * Adapts two Retrofit services, one for card top-ups and one for open-banking accounts, to the
 * payment domain models. Each suspend method makes a single call on one of the two services. It
 * copies fields between the domain objects and the request or response DTOs, converting units and
 * formats on the way: cents to euros, four-digit years to two digits, and card funding text to
 * numeric codes. The instance keeps no state besides the two service proxies and its injected
 * mappers, so its methods can be called in any order.
 */
package app.deps

import amount.AmountMapper
import api.OpenBankingApi
import api.TopUpApi
import app.banking.BankProvider
import app.payment.PaymentSession
import app.payment.PaymentSessionRequest
import app.dto.payment.AmountDto
import app.payment.dto.BankAccountDto
import app.payment.dto.BankProviderDto
import app.payment.dto.BankTransactionInfoDto
import app.payment.dto.ExternalAddNewCardRequestDto
import app.payment.dto.MoveFundsDto
import app.payment.dto.RequestTopUpRequestDto
import bankaccount.BankAccountMapper
import beneficiary.PaymentConfig
import com.talrono.judokit.android.model.CardNetwork
import retrofit2.Retrofit
import java.math.BigDecimal
import java.text.Normalizer
import java.util.regex.Pattern
import judo.payment.AddCardResponse
import judo.payment.BankAccount
import judo.payment.CardScheme
import judo.payment.MoveFunds
import judo.payment.NewCardRequestedResponse
import judo.payment.NewTopUpRequestedResponse
import judo.payment.Payment
import judo.payment.PaymentStatusResult
import judo.payment.SaveCardRequest
import judo.payment.SavedCard
import judo.payment.SavedDebitCard
import mappers.PaymentMapper
import payment2.JPaymentSessionRequestDto
import payment2.JPrimaryAccountDetails
import payment3.WeldazaClientHolder
import payment3.WeldazaStatusMapper
import payment3.RequestMapper
import payment3.SavedCardMapper
import payment.TypeNames
import payments.ConfigMapper
import providers.JudoMapper
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

/**
 * serviceLocator is used only to build the two service proxies below and is not kept as a field.
 */
internal class TopUpNetworkStorage(
    serviceLocator: Retrofit,

    private val savedCardMapper: SavedCardMapper,
    private val cardMapper: WeldazaClientHolder,
    private val configMapper: ConfigMapper,
    private val judoMapper: JudoMapper,
    private val paymentMapper: PaymentMapper,
    private val accountMapper: BankAccountMapper,
    private val topUpMapper: AmountMapper,
    private val requestMapper: RequestMapper,
    private val statusMapper: WeldazaStatusMapper
) {

    /**
     * Both proxies are created once, when the storage is built, and are shared by every call.
     * topUpApi serves cards, sessions and top-ups, while accountApi serves open-banking accounts
     * and transactions.
     */
    private val topUpApi = serviceLocator.create(TopUpApi::class.java)
    private val accountApi = serviceLocator.create(OpenBankingApi::class.java)

    /**
     * Fetches the card's top-up status and maps the status text and the 3-D Secure data through
     * statusMapper. The card details are copied as they are, except the expiry year, which is cut
     * to two digits with % 100, so 2027 becomes 27; a year already sent as 27 stays 27.
     */
    suspend fun getCardStatus(id: String): AddCardResponse {
        val parsed = topUpApi.getCardTopUpStatus(id)

        return AddCardResponse(
            status = statusMapper.parseStatus(parsed.status),
            errorCode = parsed.errorCode,
            card = SavedCard(
                cardId = parsed.card.cardId,
                cardNumberObfuscated = parsed.card.cardNumberObfuscated,
                cardType = parsed.card.cardType,
                expiryYear = parsed.card.expiryYear % 100,
                expiryMonth = parsed.card.expiryMonth
            ),
            threeDsVerification = statusMapper.toModel(parsed.threeDSVerification)
        )
    }

    /**
     * Copies each account, its provider and its account identifiers field by field. The returned
     * list keeps the order the api sent.
     */
    suspend fun getConnectedAccounts(): List<BankAccount> = accountApi.getAccounts().map {
        BankAccount(
            id = it.accountId,
            displayName = it.displayName,
            currency = it.currency,
            provider = BankProvider(
                displayName = it.provider.displayName,
                providerId = it.provider.providerId,
                logoUri = it.provider.logoUri,
                country = it.provider.country
            ),
            accInfo = BankAccInfo(
                iban = it.accountInfo.iban,
                swiftBic = it.accountInfo.swiftBic,
                number = it.accountInfo.number,
                sortCode = it.accountInfo.sortCode
            )
        )
    }

    /**
     * Builds the session request from the user and account data. The account number is cut to its
     * first 10 characters, and a null birthDate throws a NullPointerException before any request
     * is sent.
     */
    suspend fun getJudoPaymentSession(request: PaymentSessionRequest): PaymentSession {
        return topUpApi.createTopUpSession(
            JPaymentSessionRequestDto(
                currency = request.currency.currencyCode,
                amount = request.amount,
                primaryAccountDetails = JPrimaryAccountDetails(
                    // Decompose accented letters and keep only ASCII characters
                    name = request.user.lastName.let { lastName ->
                        val builder = StringBuilder(lastName.length)
                        // NFD splits a letter such as é into e plus a combining accent (U+0301).
                        // The accent is above 0x7F and is dropped, so "Müller" becomes "Muller".
                        // Letters with no decomposition, such as ø, are dropped entirely.
                        for (char in Normalizer.normalize(lastName, Normalizer.Form.NFD).toCharArray()) {
                            if (char <= '\u007F') builder.append(char)
                        }
                        builder.toString()
                    },
                    accountNumber = request.accountNumber.take(10),
                    dateOfBirth = request.user.birthDate!!,
                    postCode = request.user.address.postcode
                )
            )
        ).let {
            // Only the session id and the payment reference of the response are kept.
            PaymentSession(
                sessionId = it.session,
                paymentReference = it.paymentReference
            )
        }
    }

    suspend fun getPaymentConfig(): PaymentConfig = topUpApi.getTopUpConfigs().let {
        // The api sends euro cents, so each limit is divided by 100; for example, 1050 becomes
        // 10.5. The division always ends, so BigDecimal.divide does not throw here. The max limit
        // comes from the per-day cap.
        val devider = BigDecimal.valueOf(100)
        PaymentConfig(
            minTopUpAmountEuro = it.minTopUpAmountEuroCents.divide(devider),
            availableTopUpAmountEuro = it.availableTopUpAmountEuroCents.divide(devider),
            maxTopUpAmountEuro = it.maxTopUpAmountPerDayEuroCents.divide(devider)
        )
    }

    /**
     * Follows the same pattern as getCardStatus, but carries the payment's user, card and payment
     * ids instead of card details.
     */
    suspend fun getPaymentStatus(id: String): PaymentStatusResult = topUpApi.getPaymentTopUpStatus(id).let {
        PaymentStatusResult(
            status = statusMapper.parseStatus(it.status),
            errorCode = it.errorCode,
            payment = Payment(
                userId = it.payment.userId,
                cardId = it.payment.cardId,
                paymentId = it.payment.paymentId
            ),
            threeDsVerification = statusMapper.toModel(it.threeDSVerification)
        )
    }

    /**
     * A missing cardId or cardLastFour throws a NullPointerException, and a missing bank name
     * becomes an empty string. Any throw in the mapping fails the whole list, not just one card.
     */
    suspend fun getSavedCards(): List<SavedDebitCard> = topUpApi.getTopUpCards().map {

        // Every CardNetwork case is listed, so the when is exhaustive without an else; China
        // UnionPay falls under Other.
        val scheme: CardScheme = when (CardNetwork.withIdentifier(it.cardType)) {
            CardNetwork.VISA -> CardScheme.Visa
            CardNetwork.MASTERCARD -> CardScheme.Mastercard
            CardNetwork.MAESTRO -> CardScheme.Maestro
            CardNetwork.AMEX -> CardScheme.AmericanExpress
            CardNetwork.JCB -> CardScheme.Jcb
            CardNetwork.DISCOVER -> CardScheme.Discover
            CardNetwork.DINERS_CLUB -> CardScheme.DinersClub
            CardNetwork.CHINA_UNION_PAY, CardNetwork.OTHER -> CardScheme.Other
        }

        // The match is exact and case-sensitive, giving 1 for "Debit" and 2 for "Credit". Any
        // other funding text, including "debit", throws IllegalStateException.
        val cardType = when (it.cardFunding) {
            "Debit" -> 1
            "Credit" -> 2
            else -> error("Unsupported  CardType")
        }

        // endDate holds a four-digit year followed by the month
        SavedDebitCard(
            id = it.cardId!!,
            bankName = it.bank ?: "",
            last4 = it.cardLastFour!!,
            cardProviderType = scheme,
            expiredMonth = it.endDate.substring(5, 7).toInt(),
            expiredYear = it.endDate.substring(2, 4).toInt(),
            cardType = cardType
        )
    }

    /**
     * The amount is sent as its numeric value plus the currency's ISO code, and only the new
     * paymentId is returned.
     */
    suspend fun requestTopUp(
        cardId: String,
        cvv: String,
        amount: Amount
    ): NewTopUpRequestedResponse = topUpApi.requestTopUp(
        RequestTopUpRequestDto(
            cardId = cardId,
            cvv = cvv,
            amount = amount.value,
            currencyCode = amount.currency.currencyCode
        )
    ).let {
        NewTopUpRequestedResponse(
            paymentId = it.paymentId
        )
    }

    suspend fun saveCard(request: SaveCardRequest): NewCardRequestedResponse {
        // Strips every whitespace character, not only spaces, so "4111 1111\t1111 1111" becomes
        // "4111111111111111". The pattern is compiled again on each call.
        val cardNumber = Pattern.compile("\\s")
            .matcher(request.cardNumber)
            .replaceAll("")

        return topUpApi.addTopUpCard(
            ExternalAddNewCardRequestDto(
                cardNumber = cardNumber,
                expiryYear = request.expiryYear,
                expiryMonth = request.expiryMonth,
                cvv = request.cvv,
                cardHolder = request.cardHolder,
                currency = request.currency
            )
        ).let {
            NewCardRequestedResponse(
                cardId = it.cardId
            )
        }
    }

    /**
     * The delete answers Response<Unit>, so a non-2xx status is turned into an exception here.
     */
    suspend fun deleteCard(cardId: String) {
        val response = topUpApi.deleteTopUpCard(cardId)
        // On success, nothing is returned. The thrown HttpException carries the failed response,
        // so callers can read its status code.
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }

    // Books the funds of a finished card or Google Pay payment on the account
    suspend fun moveFunds(moveFunds: MoveFunds) = topUpApi.moveFunds(
        MoveFundsDto(
            cardId = moveFunds.cardId,
            receiptId = moveFunds.recipeId,
            paymentReference = moveFunds.paymentReference,
            paymentType = TypeNames.nameOf(moveFunds.type)
        )
    )

    /**
     * Sends every connected account in one request. The account type follows the identifier the
     * account has: an IBAN, or else a sort code with account number.
     */
    suspend fun saveAccounts(accounts: List<BankAccount>) = accountApi.createAccounts(
        accounts.map {
            // A non-null IBAN decides the type even when a sort code is also present. A null
            // currency is sent as an empty string.
            BankAccountDto(
                accountId = it.id,
                accountType = if (it.accInfo.iban != null) "iban" else "sort_code_account_number",
                currency = it.currency.orEmpty(),
                displayName = it.displayName,
                accountInfo = accountMapper.toAccountDetails(it.accInfo),
                provider = BankProviderDto(
                    providerId = it.provider.providerId,
                    displayName = it.provider.displayName,
                    logoUri = it.provider.logoUri,
                    country = it.provider.country
                )
            )
        }
    )

    /**
     * Returns whatever the open-banking api returns, with no status check of its own here.
     */
    suspend fun deleteAccount(accountId: String) = accountApi.deleteAccount(accountId)

    /**
     * Records the open-banking payment that the bank confirmed under paymentId, from the remitter's
     * account to the beneficiary's.
     */
    suspend fun createBankTransaction(paymentId: String, item: BankTransactionItem) = accountApi.createTransaction(
        accountId = item.bankAccountId,
        body = BankTransactionInfoDto(
            transactionId = paymentId,
            transactionAmount = AmountDto(
                amount = item.paymentData.amount.value,
                currency = item.paymentData.amount.currency.currencyCode
            ),
            accountFrom = accountMapper.toAccountDetails(item.paymentData.remitter),
            accountTo = accountMapper.toAccountDetails(item.paymentData.beneficiary)
        )
    )
}
