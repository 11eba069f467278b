/*
 * Holds the integer constant START, fixed at zero, for shared use.
 */
package app.component3

interface StartIndex {
    companion object {
        const val START: Int = 0
    }
}
