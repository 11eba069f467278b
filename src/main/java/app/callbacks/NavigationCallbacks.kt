/*
 * Pairs two hooks without arguments, onStart and onStop, for an implementer.
 */
package app.callbacks

interface NavigationCallbacks {

    fun onStart()

    fun onStop()

}
