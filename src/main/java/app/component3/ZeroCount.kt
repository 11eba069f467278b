/*
 * Exposes count as a compile-time constant of zero through the companion.
 */
package app.component3

interface ZeroCount {
    companion object {
        const val count: Int = 0
    }
}
