/*
 * Publishes one static index, set to 0, as a plain Java field.
 */
package app.defaults2

interface BaseDefaults {
	companion object {
		@JvmField
		val index = beginIndex()

		private fun beginIndex(): Int = 0
	}
}
