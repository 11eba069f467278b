/*
 * Contract for reporting failures, with an optional presenter callback that defaults to null.
 */
package app.presentation.error

import error.presentation.ErrorPresenter

interface ErrorListener {
    fun handle(throwable: Throwable, onError: ((ErrorPresenter) -> Unit)? = null)
}
