/*
 * Refreshes a provider-scoped OAuth token and retries the request once when the server answers
 * 401. intercept closes the 401 response and calls retryWithRefresh. Under refreshMutex, that
 * method calls refreshToken for the request's ProviderId, then replays the request. refreshToken
 * reads the scoped refresh token and the client credentials, posts a refresh_token grant as JSON,
 * and writes the returned access and refresh tokens back through ScopedTokenWriter. The refreshing
 * flag is cleared after a successful replay and on any thrown error.
 */
package app.network.interceptor

import app.session.token.ClientCredentialsReader
import app.session.token.ScopedRefreshTokenReader
import app.session.token.ScopedTokenWriter
import app.session.token.TokenStoreFactory
import app.auth.RefreshTlTokenRequest
import app.auth.TlTokenResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.concurrent.atomic.AtomicBoolean

internal class TruelayerRefreshSessionInterceptor(
    private val gson: Gson,
    private val client: OkHttpClient,
    private val tokenStore: TokenStoreFactory,
) : Interceptor {

    // Set while a token refresh is running; retries started meanwhile skip the refresh.
    private val refreshing = AtomicBoolean(false)
    private val refreshMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val response = chain.proceed(chain.request())
        // Only status 401 triggers a refresh; every other status is returned as is. The discarded
        // response is closed before the replay so its body and connection are released.
        if(response.code == 401) {
            response.close()
            // The flag is sampled before the mutex is taken. A caller that finds a refresh already
            // running waits for it, then replays without refreshing again.
            retryWithRefresh(chain, refreshing.get())
        }else {
            (response)
        }
    }

    @Synchronized
    private suspend fun retryWithRefresh(
        chain: Interceptor.Chain,
        alreadyRefreshing: Boolean,
    ): Response {
        return refreshMutex.withLock {
        if (alreadyRefreshing) return@withLock chain.proceed(chain.request())
        try {
            refreshing.set(true)
            val providerId = chain.request().header("ProviderId")
            // Without a ProviderId header nothing is refreshed, but the request is still replayed
            // once.
            if(providerId != null) {
                refreshToken(providerId)
            }
            chain.proceed(chain.request()).also {
                refreshing.set(false)
            }
        } catch (e: Throwable) {
            refreshing.set(false)
            throw e
        }
        }
    }

    /**
     * Called from retryWithRefresh while refreshMutex is held; it does not take refreshMutex, so
     * calling it from there does not block.
     */
    @Synchronized
    suspend fun refreshToken(
        providerId: String,
    ) {
        // A missing refresh token throws AuthException, which propagates out through
        // retryWithRefresh after the flag is cleared.
        val refreshToken = tokenStore.dataStore.read(ScopedRefreshTokenReader(providerId)).first()
        if (refreshToken == null) {
            throw AuthException()
        }else {
            val clientCredentials = tokenStore.dataStore.read(ClientCredentialsReader).firstOrNull()
            // When no client credentials are stored, the whole refresh is skipped without error,
            // and the caller replays the request with the old token.
            clientCredentials?.let {
                val refreshRequestBody = RefreshTlTokenRequest(
                    grantType = "refresh_token",
                    clientId = clientCredentials.clientId,
                    clientSecret = clientCredentials.clientSecret,
                    refreshToken = refreshToken,
                )
                val refreshChain = Request.Builder()
                    .url("https://auth.truelayer.com/connect/token")
                    .addHeader("Content-Type", "application/json")
                    .method("POST", gson.toJson(refreshRequestBody).toRequestBody())
                    .build()
                val response = FirebasePerfOkHttpClient.execute(client.newCall(refreshChain))
                // Here a parse error is not wrapped in AuthException; it propagates unchanged to
                // retryWithRefresh, which clears the flag and rethrows it.
                val accessTokenData = gson.fromJson(
                    response.body.string(),
                    TlTokenResponse::class.java
                )
                // The new pair is stored for this providerId before refreshToken returns, so the
                // write completes before retryWithRefresh replays the request.
                tokenStore.dataStore.write(ScopedTokenWriter(
                    providerId,
                    accessTokenData.accessToken,
                    accessTokenData.refreshToken,
                ))
            }
        }
    }


}
