/*
 * Holds one shared constant, BEGIN, set to zero.
 */
package feature.settings

object Defaults {


		const val BEGIN = 0
}
