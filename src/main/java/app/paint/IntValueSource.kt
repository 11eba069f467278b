/*
 * Implements zza by converting a chained call's result to Int, and offers a static two-int
 * equality check.
 */
package app.paint

import hb.ba_2
import sb.o1_2
import sb.p1_2
import sb.q1_2

object IntValueSource : o1_2 {
    override fun zza(): Any {
        val flag: p1_2<Long> = q1_2.c
        return ba_2.b.zza().l().toInt()
    }

    @JvmStatic
    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }
}
