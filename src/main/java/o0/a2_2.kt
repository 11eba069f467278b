/*
 * Singleton with two c2_2 fields, one for Boolean and one for paired a0_2 callbacks.
 */
package o0

object a2_2 {
    val a = c2_2<q0.d_2<Pair<(a0_2<*>) -> Unit, (a0_2<*>) -> Unit>>>()
    val b = c2_2<Boolean>()
}
