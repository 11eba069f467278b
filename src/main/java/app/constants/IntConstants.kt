/*
 * Holds a shared integer constant, zero, in the interface's companion object.
 */
package app.constants

interface IntConstants {
    companion object {
        const val defaultValue = 0
    }
}
