/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package user.name

object Defaults {
    const val DEFAULT_VALUE = 0
}
