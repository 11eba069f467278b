package net.eltaria

import java.lang.reflect.Type
import strings.SnsStringProvider
import up.k0_2
import xq.b_2
import xq.c_2
import xq.f_2

/**
 * Wraps calls into [NetworkCall].
 */
internal class NetworkCallAdapter<S, E> constructor(
    private val responseType: Type,
    private val converter: f_2<k0_2, E>,
    private val parser: SnsStringProvider
) : c_2<S, Any> {

    override fun responseType(): Type = responseType

    /**
     * Every adapted call is wrapped so its failures reach callers as SNSException; all wrappers
     * share one converter and parser.
     */
    override fun adapt(call: b_2<S>): Any = NetworkCall(call, converter, parser)
}
