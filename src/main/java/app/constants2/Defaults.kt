/*
 * Holds one shared constant, an initial value of zero.
 */
package app.constants2

object Defaults {

    const val initial = 0

}
