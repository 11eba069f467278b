/*
 * Keeps a current value with an undo stack: c saves the old value before replacing it, and g
 * restores the most recently saved one.
 */
package o0

abstract class a_2<T>(
    private val a: T,
) : d_2<T> {

    private val b = mutableListOf<T>()

    private var c: T = a

    override fun a(): T = c

    override fun c(value: T) {
        b.add(c)
        c = value
    }

    final override fun clear() {
        b.clear()
        c = a
        j()
    }

    override fun g() {
        // Throws IllegalStateException when no earlier value has been saved.
        check(b.isNotEmpty())
        c = b.removeAt(b.lastIndex)
    }

    override fun d() = Unit

    override fun i() = Unit

    /** Called after [clear] has completed. */
    abstract fun j()
}
