package interceptors

import app.service.ValueAccessor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session's access token with every request to the SDK server. A token the server
 * renews in its answer is kept for the following requests.
 */
class AccessTokenInterceptor(private val accessToken: ValueAccessor<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_ACCESS_TOKEN, accessToken.get())
            .build()
        val response = chain.proceed(request)
        response.header(HEADER_ACCESS_TOKEN)?.takeIf { it.isNotEmpty() }?.let { accessToken.setValue(it) }
        return response
    }

    companion object {
        const val HEADER_ACCESS_TOKEN = "X-Access-Token"
    }
}
