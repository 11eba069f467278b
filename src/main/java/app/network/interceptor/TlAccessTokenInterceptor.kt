/*
 * Adds a bearer Authorization header to requests that carry a ProviderId header, using the access
 * token stored for that provider. Requests without the header pass through unchanged. If no token
 * is stored, the request goes out without Authorization. runBlocking holds the calling thread
 * while the token is read.
 */
package app.network.interceptor

import app.session.token.ScopedAccessTokenReader
import app.session.token.TokenStoreFactory
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class TlAccessTokenInterceptor(
    private val tokenStore: TokenStoreFactory,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val providerId = chain.request().header("ProviderId")
        if(providerId == null) {
            (chain.proceed(chain.request()))
        } else {
            // take(1).firstOrNull() returns null, rather than throwing, when the flow completes
            // without emitting.
            val accessToken = tokenStore.dataStore.read(ScopedAccessTokenReader(providerId)).take(1).firstOrNull()
            val request = chain.request().newBuilder().apply {
                if(accessToken != null) {
                    addHeader("Authorization", "Bearer ${accessToken}")
                }
            }.build()
            (chain.proceed(request))
        }
    }
}
