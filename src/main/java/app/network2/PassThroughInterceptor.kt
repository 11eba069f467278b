package app.network2

import android.content.Context
import up.a0_2
import up.j0_2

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
) : a0_2 {

    override fun intercept(chain: a0_2.a_2): j0_2 {
        return chain.b(chain.request())
    }
}
