/*
 * Mutable holder around an m_2, with nullable slots, a no-op callback and defaults.
 */
package k0

import app.paint.w_2

class o_2(
    var a_5: m_2,
    val b: Long
) {

    var d: l0.b_2? = null

    var e: q1.h_2? = null

    var f: x1.o_2? = null

    var c: (x1.o_2) -> Unit = {}

    var g: Long = d1.d_2.c
    var h: Long = w_2.h
}
