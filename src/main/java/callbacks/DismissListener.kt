/*
 * A single-method listener that can be written as a lambda, called on dismissal.
 */
package callbacks

fun interface DismissListener {
    fun onDismiss()
}
