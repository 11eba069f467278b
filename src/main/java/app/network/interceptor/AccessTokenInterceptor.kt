/*
 * Adds the stored access token as an X-Access-Token header to outgoing requests, unless the
 * request has an isAuthIgnored header equal to "true". The token is read again from the store's
 * flow for every request, so a newly saved token applies to the next call.
 */
package app.network.interceptor

import app.session.token.TokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor

class AccessTokenInterceptor(
    private val tokenStorage: TokenStore
) : Interceptor {

    // Blocks the calling thread until the first access token value is read
    override fun intercept(chain: Interceptor.Chain) = runBlocking {

        val token = tokenStorage.observeAccessToken().take(1).first()

        val builder = chain.request()
        val resultRequest = if (builder.header("isAuthIgnored") != "true")
            builder.newBuilder()
                .apply {
                    // A null token sends the request on without the header, not with an empty
                    // value.
                    token?.let {
                        addHeader("X-Access-Token", it)
                    }
                }
                .build()
        else builder

        chain.proceed(resultRequest)
    }
}
