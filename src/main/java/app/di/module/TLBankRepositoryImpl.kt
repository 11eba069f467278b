/*
 * Serves bank providers, linked-account tokens, authorization URLs and payment URLs by combining
 * network calls, a token data store and two expiring caches. Most operations start from
 * getClientInfo, which reads stored client credentials and, if none are stored, fetches them and
 * writes them back. One-shot suspend operations take the current credentials with first().
 * Observers use map or flatMapLatest, so they re-emit whenever the stored credentials change.
 * Linking writes tokens under a namespace, which observeBankAccountStatus later reads with the
 * same namespace.
 */
package app.di.module

import app.api.BankAccountRepository
import app.banking.TLBankProvider
import app.cache.ExpiryPolicy
import app.session.token.ClientCredentialsReader
import app.session.token.ClientCredentialsWriter
import app.session.token.ScopedAccessTokenReader
import app.session.token.ScopedTokenWriter
import app.session.token.TokenStoreFactory
import app.storage.LocalStorage
import auth.token.TLClientKeySecret
import judo.payment.BankAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.prirelix.global.domain.entity.payment.BankPaymentData
import util2.appendQueryParam
import java.util.concurrent.TimeUnit

class TLBankRepositoryImpl(
    private val networkStorage: TLNetworkStorage,
    private val tokenStore: TokenStoreFactory
): BankAccountRepository {

    /**
     * Providers are cached per client id and loaded through getPaymentProviders, with a 30-minute
     * expiry policy.
     */
    private val providersCache = LocalStorage<String, List<TLBankProvider>>(
        1, ExpiryPolicy(30, TimeUnit.MINUTES), networkStorage::getPaymentProviders
    )
    /**
     * Accounts are cached per provider object and loaded through getUserAccounts, with the same
     * 30-minute expiry policy.
     */
    private val accountsCache = LocalStorage<TLBankProvider, List<BankAccount>>(
        1, ExpiryPolicy(30, TimeUnit.MINUTES), networkStorage::getUserAccounts
    )

    /**
     * flatMapLatest drops the provider stream for the old client id as soon as new credentials are
     * emitted.
     */
    override fun observeBankAccounts(): Flow<List<TLBankProvider>> =
        getClientInfo().flatMapLatest { (id, _) ->
            providersCache[id]
        }

    override suspend fun linkBankAccount(namespace: String, code: String) {
        // Takes one credentials value; if none were stored, getClientInfo fetches and stores them
        // before this returns.
        val (id, secret) = getClientInfo().first()
        val tokenVo = networkStorage.getApiAuthToken(id, secret, code)
        // The namespace becomes the token category, so observeBankAccountStatus called with the
        // same namespace sees this access token.
        tokenStore.dataStore.write(
            ScopedTokenWriter(
                category = namespace,
                accessToken = tokenVo.accessToken,
                refreshToken = tokenVo.refreshToken
            )
        )
    }

    /**
     * Emits null until linkBankAccount has stored a token for this namespace.
     */
    override fun observeBankAccountStatus(namespace: String): Flow<String?> =
        tokenStore.dataStore.observe(
            ScopedAccessTokenReader(category = namespace)
        )

    /**
     * The scope and providers values already contain %20 separators, and the URL is rebuilt each
     * time the credentials change.
     */
    override fun observeBankAccountToken(providerId: String): Flow<String> {
        return getClientInfo()
            .map { (id, _) ->
                "https://auth.truelayer.com".appendQueryParam(
                    "response_type", "code"
                ).appendQueryParam(
                    "client_id", id
                ).appendQueryParam(
                    "scope", "info%20accounts%20balance%20cards%20transactions%20direct_debits%20offline_access%20standing_orders"
                ).appendQueryParam(
                    "redirect_uri", "https://console.truelayer.com/redirect-page"
                ).appendQueryParam(
                    "providers", "uk-ob-all%20uk-oauth-all%20fr-ob-all%20de-ob-all%20pl-polishapi-all%20ie-ob-all%20it-ob-all%20lt-xs2a-all%20es-ob-all"
                ).appendQueryParam(
                    "provider_id", providerId
                )
            }
    }

    override suspend fun createBankPayment(paymentData: BankPaymentData): String {
        val (id, secret) = getClientInfo().first()
        // The payment token is requested with client credentials alone, with no user authorization
        // code.
        val tokenVo = networkStorage.getPaymentAuthToken(id, secret)
        return networkStorage.getPaymentUrl(tokenVo.accessToken, paymentData)
    }

    /**
     * Emits null when the cached provider list has no entry with a matching id.
     */
    override fun observeBankAccount(providerId: String): Flow<TLBankProvider?> {
        return getClientInfo()
            .flatMapLatest { (id, _) ->
                providersCache[id]
                    .map { it.firstOrNull { provider -> provider.id == providerId } }
            }
    }

    override fun observeBankTransactions(provider: TLBankProvider): Flow<List<BankAccount>> {
        return accountsCache[provider]
    }

    // Stored client credentials; fetched from the network and stored when missing.
    fun getClientInfo(): Flow<TLClientKeySecret> =
        tokenStore.dataStore.observe(ClientCredentialsReader)
            .map { secret ->
                secret ?: networkStorage.getClientInfo()
                    .also { tokenStore.dataStore.write(ClientCredentialsWriter(it.clientId, it.clientSecret)) }
            }
}
