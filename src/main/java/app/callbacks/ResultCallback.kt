/*
 * Signals that an operation has finished, and passes no result value.
 */
package app.callbacks

interface ResultCallback {

    fun onComplete()

}
