/*
 * Pairs two flows' latest values whenever either emits, once both have emitted.
 */
package util2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

infix fun <T1, T2> Flow<T1>.zip(other: Flow<T2>) = this.combine(other, ::Pair)
