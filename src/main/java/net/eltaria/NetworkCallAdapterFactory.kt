package net.eltaria

import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import gg.a_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import strings.SnsStringProvider
import xq.b_2
import xq.c_2
import xq.x_2

internal class NetworkCallAdapterFactory constructor(private val parser: SnsStringProvider) : c_2.a_2() {

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: x_2
    ): c_2<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for any other return type.
        if (b_2::class.java != getRawType(type)) {
            return null
        }

        if (type !is ParameterizedType) {
            error("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>")
        }

        // Uses the upper bound of the first type argument, so a wildcard such as out Foo resolves
        // to Foo.
        val responseType = getParameterUpperBound(0, type)

        // The error converter comes from the same Retrofit converters, looked up with this
        // method's annotations.
        val errorConverter = retrofit.d<ApiErrorResponse>(
            null, ErrorResponseType().b, annotations
        )
        return NetworkCallAdapter<Any?, ApiErrorResponse>(responseType, errorConverter, parser)
    }

    private class ErrorResponseType : a_2<ApiErrorResponse>()
}
