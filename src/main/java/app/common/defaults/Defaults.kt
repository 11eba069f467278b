/*
 * Exposes a JVM static integer initial value, computed once as zero.
 */
package app.common.defaults

interface Defaults {
    companion object {
        @JvmField
        val initialValue: Int = begin()

        private fun begin():Int{
            return 0
        }
    }
}
