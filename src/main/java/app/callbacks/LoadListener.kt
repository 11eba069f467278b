/*
 * Reports the outcome of a load, success or failure, carrying no data.
 */
package app.callbacks

interface LoadListener {

    fun onLoaded()

    fun onFailed()

}
