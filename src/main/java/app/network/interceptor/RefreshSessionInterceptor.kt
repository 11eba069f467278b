/*
 * Catches the session-expired exception raised further down the chain, refreshes the session under
 * a lock, and replays the original request. intercept drives the suspending work through
 * runBlocking, so the OkHttp thread waits. When AccessSessionExpiredException is thrown, it hands
 * off to retryWithRefresh. That method posts the stored refresh token, saves the returned token
 * pair through TokenStore and proceeds with the original request again. The refreshing flag is
 * cleared after a successful replay and on any thrown error, so a failed refresh does not make
 * later retries skip refreshing.
 */
package app.network.interceptor

import app.logging.Logger
import app.session.token.RefreshTokenReader
import app.session.token.TokenStore
import auth.TokenDto
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.prirelix.global.domain.exeption.api.auth.AccessSessionExpiredException
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.concurrent.atomic.AtomicBoolean

internal class RefreshSessionInterceptor(
    private val gson: Gson,
    private val client: OkHttpClient,
    private val sessionStore: TokenStore,
) : Interceptor {

    // Set while a session refresh is running; retries started meanwhile skip the refresh.
    private val refreshing = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        try {
            (chain.proceed(chain.request()))
        } catch (e: AccessSessionExpiredException) {
            // The flag is read before waiting on the lock. A request that failed while another
            // refresh was running therefore replays its request once that refresh releases the
            // lock, without refreshing again.
            retryWithRefresh(chain, refreshing.get())
        }
    }

    // One refresh at a time; a coroutine lock, since the refresh suspends while holding it.
    private val lock = Mutex()

    private suspend fun retryWithRefresh(
        chain: Interceptor.Chain,
        alreadyRefreshing: Boolean,
    ): Response = lock.withLock {
        if (alreadyRefreshing) return@withLock chain.proceed(chain.request())
        try {
            refreshing.set(true)
            // first() takes the current stored value. A missing token becomes AuthException, which
            // the outer catch rethrows after clearing the flag.
            val refreshToken = sessionStore.dataStore.observe(RefreshTokenReader).first()
            if (refreshToken == null) {
                throw AuthException()
            }
            val refreshChain = Request.Builder()
                .url(REFRESH_SESSION_URL)
                .addHeader("X-Access-Token", refreshToken)
                .method("POST", "".toRequestBody())
                .build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(refreshChain))
            try {
                // TokenDto is destructured by component order into the new access and refresh
                // tokens; this refreshToken shadows the one that was sent. A null body or a parse
                // error is logged and turned into AuthException.
                val (accessToken, refreshToken) = gson.fromJson(
                    response.body!!.string(),
                    auth.TokenDto::class.java
                )
                sessionStore.saveTokens(accessToken, refreshToken)
            } catch (ex: Throwable) {
                Logger.e(ex)
                throw AuthException()
            }
            // The replay reuses the same chain and the original, unmodified request.
            chain.proceed(chain.request()).also {
                refreshing.set(false)
            }
        } catch (e: Throwable) {
            refreshing.set(false)
            throw e
        }
    }

    companion object {
        private val REFRESH_SESSION_URL: String =
            "https://app.service.example" + "/external/v1/auth/refresh-session"
    }

}
