/*
 * d calls the given function with f0_2.a and keeps the result, and c disposes of it and drops the
 * reference.
 */
package o0

class b0_2(
    private val a: (d0_2) -> c0_2,
) : p1_2 {

    private var b: c0_2? = null

    override fun a() = Unit

    override fun d() {
        b = a.invoke(f0_2.a)
    }

    override fun c() {
        b?.dispose()
        b = null
    }
}
