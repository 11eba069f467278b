package net.eltaria

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.remote.response.ApiErrorResponse
import java.io.IOException
import java.util.Objects
import strings.SnsStringProvider
import up.e0_2
import up.f0_2
import up.j0_2
import up.k0_2
import xq.b_2
import xq.d_2
import xq.f_2
import xq.w_2

/**
 * Wraps a call and turns its failures into [SNSException]s.
 */
internal class NetworkCall<S, E> constructor(
    private val delegate: b_2<S>,
    private val converter: f_2<k0_2, E>,
    private val parser: SnsStringProvider
) : b_2<S> {

    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: d_2<S>) {
        // The callback is wrapped so callers receive this wrapper and mapped exceptions, never the
        // inner call.
        delegate.enqueue(NetworkCallback(callback, this))
    }

    override fun isCanceled() = delegate.isCanceled()

    override fun isExecuted() = delegate.isExecuted()

    override fun request() = delegate.request()

    /**
     * The clone wraps a clone of the inner call, so the copy keeps the same error mapping and can
     * run again.
     */
    override fun clone() = NetworkCall(delegate.clone(), converter, parser)

    private class NetworkCallback<S, E> constructor(
        private val callback: d_2<S>,
        private val networkCall: NetworkCall<S, E>
    ) : d_2<S> {

        override fun onFailure(call: b_2<S>, t: Throwable) {
            // Only IOException counts as a network failure; any other throwable becomes Unknown
            // with the original cause kept.
            val exception = if (t is IOException) {
                SNSException.Network(t)
            } else {
                SNSException.Unknown(t)
            }
            callback.onFailure(networkCall, exception)
        }

        override fun onResponse(call: b_2<S>, response: w_2<S>) {
            val body = response.b
            val error = response.c

            // On success only the body and headers carry over; the request URL, protocol and
            // status seen by callers are always localhost, HTTP/1.1 and 200.
            if (response.a()) {
                // Rebuild the raw response with a fixed request and status, keeping the original headers
                val headers = response.a.g
                // Throws NullPointerException with this message if the raw response has no
                // headers.
                Objects.requireNonNull(headers, "headers == null")
                val headersBuilder = headers.i()
                val requestBuilder = f0_2.a_2()
                requestBuilder.g("http://localhost/")
                val request = requestBuilder.a()
                callback.onResponse(
                    networkCall,
                    w_2.c(
                        body,
                        j0_2(request, e0_2.HTTP_1_1, "OK", 200, null, headersBuilder.f(), null, null, null, null, 0L, 0L, null)
                    )
                )
            } else {
                // A null error body, or one whose i() is zero, is not converted; a converter
                // exception also yields null, so a malformed body ends as Unknown instead of
                // throwing.
                val errorBody = if (error != null && error.i() != 0L) {
                    try {
                        networkCall.converter.a(error)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                val exception = if (errorBody is ApiErrorResponse) {
                    // Prefer a local string for the error name, then one for the error code,
                    // then the description sent by the backend
                    val description = errorBody.errorName?.let(networkCall.parser::resolve)?.toString()
                        ?: networkCall.parser.resolve(errorBody.errorCode.toString())?.toString()
                        ?: errorBody.description
                    SNSException.Api(
                        description,
                        errorBody.code,
                        errorBody.correlationId,
                        errorBody.errorCode,
                        errorBody.errorName
                    )
                } else {
                    // Any body that is not ApiErrorResponse, including null, gives an Unknown
                    // exception without a cause.
                    SNSException.Unknown()
                }
                callback.onFailure(networkCall, exception)
            }
        }
    }
}
