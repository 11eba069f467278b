/*
 * Adapts a six-argument action so it can be called with an array, casting elements 0 to 5 to its
 * parameter types.
 */
package app.livedata

public class Array6Invoker<A, B, C, D, E, F>(private val action: (p1: A, p2: B, c: C, d: D, e: E, f: F) -> Unit) :
    Function1<Array<Object>, Unit> {
    override fun invoke(p1: Array<Object>) {
        action.invoke(
            p1[0] as A, p1[1] as B, p1[2] as C, p1[3] as D, p1[4] as E, p1[5] as F
        )
    }
}
