package o0

/**
 * calc is passed straight to u_2; this class adds only the b helper.
 */
abstract class a1_2<T>(
    calc: () -> T
) : u_2<T>(calc) {

    /** Pairs [value] with this, with the flag set. */
    fun b(value: T): b1_2<T> = b1_2(this, value, true)
}
