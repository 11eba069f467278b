package app.network2

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that proceeds with every request unchanged; the constructor arguments are ignored.
 */
class PassThroughInterceptor(
    context: Context?,
    tag1: Any?,
    tag2: Any?,
    tag3: Any?,
    tag4: Any?,
    maxValueForTag: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
