/*
 * Adapts a four-argument action so it can be called with an array, casting elements 0 to 3 to its
 * parameter types.
 */
package app.livedata

public class Array4Invoker<A, B, C, D>(private val action: (p1: A, p2: B, c: C, d: D) -> Unit) :
    Function1<Array<Object>, Unit> {
    override fun invoke(p1: Array<Object>) {
        action.invoke(
            p1[0] as A, p1[1] as B, p1[2] as C, p1[3] as D
        )
    }
}
