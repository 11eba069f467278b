/*
 * Listener with one no-argument call, two Long-offset calls, and onStop.
 */
package k0

interface n_2 {
    fun a()
    fun b(offset: Long)
    fun c(offset: Long)
    fun onStop()
}
