/*
 * Extends e2_2 with an a() returning T and an e() returning Set<h0_2>.
 */
package o0

import x0.h0_2

interface a0_2<out T> : e2_2<T> {

    fun a(): T

    fun e(): Set<h0_2>
}
