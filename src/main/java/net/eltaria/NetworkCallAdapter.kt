/*
 * Tells Retrofit which body type to convert and wraps each adapted call in a NetworkCall sharing
 * one error converter and string provider.
 */
package net.eltaria

import java.lang.reflect.Type
import core.SnsStringProvider
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Wraps calls into [NetworkCall].
 */
internal class NetworkCallAdapter<S, E> constructor(
    private val responseType: Type,
    private val converter: Converter<ResponseBody, E>,
    private val parser: SnsStringProvider
) : CallAdapter<S, Any> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<S>): Any = NetworkCall(call, converter, parser)
}
