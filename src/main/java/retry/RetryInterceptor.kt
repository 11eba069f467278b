package retry

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Repeats a request that failed on the network (an IOException) up to maxRetries more times; the
 * last failure is thrown. Answers of the server, errors included, are never repeated.
 */
class RetryInterceptor : Interceptor {

    var maxRetries: Int = 1

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= maxRetries || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }
}
