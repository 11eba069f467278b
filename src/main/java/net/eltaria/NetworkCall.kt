/*
 * Wraps a Retrofit Call so that asynchronous results reach the caller's callback either as a
 * success or as an SNSException. enqueue gives the delegate a NetworkCallback holding this
 * wrapper; that callback sorts out transport failures, rebuilds successful responses and turns
 * error bodies into exceptions, using the shared converter and string provider. The other Call
 * methods pass straight to the delegate.
 */
package net.eltaria

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import java.io.IOException
import java.util.Objects
import core.SnsStringProvider
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps a call and turns its failures into [SNSException]s.
 */
internal class NetworkCall<S, E> constructor(
    private val delegate: Call<S>,
    private val converter: Converter<ResponseBody, E>,
    private val parser: SnsStringProvider
) : Call<S> {

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * The caller's callback is wrapped so every asynchronous result goes through the conversion
     * below before it is delivered.
     */
    override fun enqueue(callback: Callback<S>) {
        delegate.enqueue(NetworkCallback(callback, this))
    }

    override fun isCanceled() = delegate.isCanceled()

    override fun isExecuted() = delegate.isExecuted()

    override fun request() = delegate.request()

    override fun execute(): Response<S> = delegate.execute()

    override fun timeout(): Timeout = delegate.timeout()

    override fun clone() = NetworkCall(delegate.clone(), converter, parser)

    private class NetworkCallback<S, E> constructor(
        private val callback: Callback<S>,
        private val networkCall: NetworkCall<S, E>
    ) : Callback<S> {

        // An IOException marks a transport problem such as a lost connection; any other throwable
        // becomes Unknown, kept as the cause.
        override fun onFailure(call: Call<S>, t: Throwable) {
            val exception = if (t is IOException) {
                SNSException.Network(t)
            } else {
                SNSException.Unknown(t)
            }
            callback.onFailure(networkCall, exception)
        }

        override fun onResponse(call: Call<S>, response: Response<S>) {
            val body = response.body()
            val error = response.errorBody()

            if (response.isSuccessful) {
                // Rebuild the raw response with a fixed request and status, keeping the original headers
                val headers = response.raw().headers
                Objects.requireNonNull(headers, "headers == null")
                val headersBuilder = headers.newBuilder()
                val requestBuilder = Request.Builder()
                requestBuilder.url("http://localhost/")
                val request = requestBuilder.build()
                // The caller gets the original body with status 200 and message OK whatever the
                // real 2xx code was; only the headers are carried over.
                callback.onResponse(
                    networkCall,
                    Response.success(
                        body,
                        okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("OK").code(200).headers(headersBuilder.build()).build()
                    )
                )
            } else {
                // Conversion is tried whenever a body exists and its length is not zero, so an
                // unknown length of -1 is still parsed; a converter exception yields null.
                val errorBody = if (error != null && error.contentLength() != 0L) {
                    try {
                        networkCall.converter.convert(error)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                // The converter is typed E, so this check decides whether Api fields can be read;
                // for example, with no errorName and no local string for errorCode, the backend's
                // description is used.
                val exception = if (errorBody is ApiErrorResponse) {
                    // Prefer a local string for the error name, then one for the error code,
                    // then the description sent by the backend
                    val description = errorBody.errorName?.let(networkCall.parser::find)?.toString()
                        ?: networkCall.parser.find(errorBody.errorCode.toString())?.toString()
                        ?: errorBody.description
                    SNSException.Api(
                        description,
                        errorBody.code,
                        errorBody.correlationId,
                        errorBody.errorCode,
                        errorBody.errorName
                    )
                } else {
                    // Reached for a missing, empty or unparseable error body.
                    SNSException.Unknown()
                }
                callback.onFailure(networkCall, exception)
            }
        }
    }
}
