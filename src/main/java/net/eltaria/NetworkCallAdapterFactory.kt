/*
 * Claims only service methods returning Call and builds for them a NetworkCallAdapter whose error
 * converter parses ApiErrorResponse bodies.
 */
package net.eltaria

import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import core.SnsStringProvider
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class NetworkCallAdapterFactory constructor(private val parser: SnsStringProvider) : CallAdapter.Factory() {

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory.
        if (Call::class.java != getRawType(type)) {
            return null
        }

        if (type !is ParameterizedType) {
            error("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>")
        }

        // Call<Foo> and Call<out Foo> both give Foo.
        val responseType = getParameterUpperBound(0, type)

        // Passing null as skipPast takes the first converter able to read ApiErrorResponse.
        val errorConverter = retrofit.nextResponseBodyConverter<ApiErrorResponse>(
            null, ErrorResponseType().type, annotations
        )
        return NetworkCallAdapter<Any?, ApiErrorResponse>(responseType, errorConverter, parser)
    }

    private class ErrorResponseType : TypeToken<ApiErrorResponse>()
}
