/*
 * Groups constructor values with two nullable properties that start unset; construction throws
 * IllegalStateException unless c is above zero.
 */
package k0

import text2.q_2

class m_2(
    val a: x1.a_2,
    val b: q_2,
    val c: Int = Int.MAX_VALUE,
    val d: Boolean = true,
    val e: Int = 1,
    val f: j2.c_2,
    val g: b2.c_2.a_2,
    val h: List<x1.a_2.a_3<x1.k_2>> = emptyList()
) {
    init { check(c > 0) }

    var i: x1.d_2? = null
    var j: j2.j_2? = null
}
