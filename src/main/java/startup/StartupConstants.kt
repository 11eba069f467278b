/*
 * Holds one module-internal compile-time constant, initialValue, equal to zero.
 */
package startup

internal object StartupConstants {
    const val initialValue = 0
}
