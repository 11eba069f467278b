/*
 * A single-method callback that receives any value and can be written as a lambda.
 */
package ui.shape

fun interface Listener {
    fun onEvent(value: Any)
}
