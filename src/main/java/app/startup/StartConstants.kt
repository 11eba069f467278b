/*
 * Exposes startValue, computed once when the companion object is initialised.
 */
package app.startup

interface StartConstants {
    companion object {
        val startValue: Int = beginStartValue()

        private fun beginStartValue(): Int {
            return 0
        }
    }
}
