/*
 * Wraps four Retrofit services for an open-banking provider. It exchanges an authorization code or
 * client credentials for tokens, and fetches the stored client credentials. It lists payment
 * providers that meet the app's needs, starts a single immediate payment and returns the bank
 * redirect URI, and lists a bank's accounts. The class holds no token state: getPaymentProviders
 * and getPaymentUrl take the access token as a plain string on each call. The only shared state is
 * the set of API proxies built once at construction.
 */
package app.di.module

import api.AccountsApi
import api.AuthTokenApi
import api.OpenBankingApi
import api.SingleImmediatePaymentApi
import auth.GetTLTokenDto
import app.banking.BankProvider
import app.banking.TLBankProvider
import app.banking.TLRequirements
import app.banking.TLSinglePaymentScheme
import app.payment.model.AuthRequest
import app.payment.model.ReferenceRequest
import app.payment.model.TLPaymentRequest
import app.payment.model.TLSinglePaymentRequest
import auth.token.TLAuthToken
import auth.token.TLClientKeySecret
import auth.token.TLPaymentToken
import bankaccount.AccountTypeMapper
import bankaccount.BankAccountStorage
import java.math.BigDecimal
import java.util.UUID
import judo.payment.BankAccount
import retrofit2.Retrofit
import tech.prirelix.global.domain.entity.payment.BankPaymentData
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo
import util.ObjectUtils

class TLNetworkStorage(
    authTokenLocator: Retrofit,
    accountsLocator: Retrofit,
    paymentLocator: Retrofit,
    openBankingLocator: Retrofit,
    private val accountTypeMapper: AccountTypeMapper,
    private val storage: BankAccountStorage
) {

    /**
     * Each proxy comes from its own Retrofit instance, so each service can use a different base
     * URL and client setup.
     */
    private val authTokenApi: AuthTokenApi = authTokenLocator.create(AuthTokenApi::class.java)
    private val accountsApi: AccountsApi = accountsLocator.create(AccountsApi::class.java)
    private val singleImmediatePaymentApi: SingleImmediatePaymentApi = paymentLocator.create(SingleImmediatePaymentApi::class.java)
    private val openBankingApi: OpenBankingApi = openBankingLocator.create(OpenBankingApi::class.java)

    /**
     * Authorization-code exchange. Under OAuth the redirect URI sent here has to match the one
     * used when the code was issued.
     */
    suspend fun getApiAuthToken(clientId: String, secret: String, code: String): TLAuthToken {
        val result = authTokenApi.requestToken(
            body = GetTLTokenDto(
                grantType = "authorization_code",
                clientId = clientId,
                clientSecret = secret,
                redirectUri = "https://console.truelayer.com/redirect-page",
                code = code
            )
        )
        // Only the access token, token type and refresh token are kept from the response.
        return TLAuthToken(
            accessToken = result.accessToken,
            tokenType = result.tokenType,
            refreshToken = result.refreshToken
        )
    }

    /**
     * Maps the credentials response field by field into the client id and secret pair.
     */
    suspend fun getClientInfo(): TLClientKeySecret {
        return openBankingApi.getCredentials().let {
            TLClientKeySecret(
                clientId = it.clientId,
                clientSecret = it.clientSecret
            )
        }
    }

    /**
     * Client-credentials grant limited to the payments scope; no code or redirect URI is involved.
     */
    suspend fun getPaymentAuthToken(clientId: String, secret: String): TLPaymentToken {
        val result = authTokenApi.requestToken(
            body = GetTLTokenDto(
                grantType = "client_credentials",
                clientId = clientId,
                clientSecret = secret,
                scope = "payments"
            )
        )
        // The token type and any other response fields are dropped.
        return TLPaymentToken(accessToken = result.accessToken)
    }

    /**
     * The two filters check separately. A provider passes if any requirement allows redirect and
     * any requirement, possibly in another scheme, lists EUR. For example, scheme A with redirect
     * but GBP only and scheme B with EUR but no redirect still pass. The mapping keeps every
     * scheme of a kept provider, including non-EUR ones.
     */
    suspend fun getPaymentProviders(token: String): List<TLBankProvider> {
        // Only providers offering a redirect auth flow and EUR payments are kept
        return singleImmediatePaymentApi.getSingleImmediatePaymentProviders(token).results
            .filter { bankDto ->
                bankDto.sipSchemes.any { scheme ->
                    scheme.requirements.any { requirement ->
                        requirement.authFlow.types.contains("redirect")
                    }
                }
            }
            .filter { bankDto ->
                bankDto.sipSchemes.any { scheme ->
                    scheme.requirements.any { requirement ->
                        requirement.singlePayment.currency.currencies.contains("EUR")
                    }
                }
            }
            .map { bankDto ->
                TLBankProvider(
                    id = bankDto.id,
                    logoUrl = bankDto.logoUrl,
                    iconUrl = bankDto.iconUrl,
                    displayName = bankDto.displayName,
                    country = bankDto.country,
                    sipSchemes = bankDto.sipSchemes.map { paymentScheme ->
                        TLSinglePaymentScheme(
                            schemeId = paymentScheme.schemeId,
                            requirements = paymentScheme.requirements.map { requirement ->
                                TLRequirements(
                                    currencies = requirement.singlePayment.currency.currencies,
                                    remitterAccountTypes = requirement.singlePayment.remitter.account.types.map {
                                        // Each raw type string goes through accountTypeMapper,
                                        // keeping list order and count; beneficiary types get the
                                        // same treatment.
                                        accountTypeMapper.toAccountType(it)
                                    },
                                    beneficiaryAccountTypes = requirement.singlePayment.beneficiary.account.types.map {
                                        accountTypeMapper.toAccountType(it)
                                    },
                                )
                            }
                        )
                    }
                )
            }
    }

    suspend fun getPaymentUrl(token: String, paymentData: BankPaymentData): String {
        // A new random paymentId is generated on each call, so repeated calls create distinct
        // payments. For example, an amount of 12.34 becomes 1234. Remitter and beneficiary both
        // take paymentData.userName as their party name.
        val payment = TLPaymentRequest(
            payment = TLSinglePaymentRequest(
                paymentId = UUID.randomUUID().toString(),
                providerId = paymentData.providerId,
                schemeId = paymentData.scheme,
                // Amount is sent in minor units
                amountCents = paymentData.amount.value.multiply(BigDecimal.valueOf(100)).toInt(),
                currency = paymentData.amount.currency.currencyCode,
                beneficiary = PartyMapper.createParty(
                    paymentData.beneficiary,
                    paymentData.userName
                ),
                remitter = PartyMapper.createParty(paymentData.remitter, paymentData.userName),
                references = ReferenceRequest(type = "single", reference = "Top Up Walletio account")
            ),
            auth = AuthRequest(
                type = "redirect",
                returnUri = "https://console.truelayer.com/redirect-page"
            ),
            webHookUri = "https://callback.example"
        )
        // Unlike getPaymentProviders, this call sends the token with a "Bearer " prefix in the
        // authorization header.
        val result = singleImmediatePaymentApi.initiateSingleImmediatePayment(
            authHeader = ObjectUtils.format("Bearer ", token),
            request = payment
        )
        // Only the redirect URI is returned; the generated paymentId is not passed back to the
        // caller.
        return result.result.payment.uri
    }

    /**
     * The accounts request is keyed only by provider id; no token is passed from here.
     */
    suspend fun getUserAccounts(bankProvider: TLBankProvider): List<BankAccount> {
        // Each account gets its own BankProvider built from the same provider fields; logoUri
        // takes the provider's iconUrl, not its logoUrl.
        return accountsApi.getAccounts(bankId = bankProvider.id).results.map { account ->
            BankAccount(
                id = account.accountId,
                displayName = account.displayName,
                currency = account.currency,
                accInfo = BankAccInfo(
                    iban = account.accountInfo.iban,
                    swiftBic = account.accountInfo.swiftBic,
                    number = account.accountInfo.number,
                    sortCode = account.accountInfo.sortCode
                ),
                provider = BankProvider(
                    displayName = bankProvider.displayName,
                    providerId = bankProvider.id,
                    logoUri = bankProvider.iconUrl,
                    country = bankProvider.country
                )
            )
        }
    }

}
