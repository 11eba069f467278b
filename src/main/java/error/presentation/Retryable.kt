/*
 * Callback that an error view's retry button invokes, as returned from viewFactory.
 */
package error.presentation

interface Retryable {

    fun retry()

}
