/*
 * Holds one shared constant, INITIAL_INDEX, set to 0.
 */
package app.order.navigation

object OrderStepConstants {
    const val INITIAL_INDEX = 0
}
