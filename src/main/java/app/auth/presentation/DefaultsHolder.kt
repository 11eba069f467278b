/*
 * Holds one shared constant, zero, read as DefaultsHolder.defaultValue.
 */
package app.auth.presentation

interface DefaultsHolder {
    companion object {
        const val defaultValue = 0
    }
}
