/*
 * Holds the shared constant initialValue, set to zero.
 */
package app.constants3

interface StartupConstants {
    companion object {
        const val initialValue = 0
    }
}
