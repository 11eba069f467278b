package o0

/** Associates the value [b] with [a]. */
class b1_2<T>(
    val a: u_2<T>,
    val b: T,
    val c: Boolean,
)
