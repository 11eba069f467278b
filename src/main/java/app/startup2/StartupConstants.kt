/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.startup2

object StartupConstants {
    const val DEFAULT_VALUE = 0
}
