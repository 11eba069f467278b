/*
 * Companion constant START, 0, reachable as StartDefaults.START.
 */
package app.hero.menu

interface StartDefaults {
    companion object {
        const val START = 0

    }
}
