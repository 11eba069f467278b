/*
 * Base for error presenters: subclasses supply text through showMessage, and showErrorView builds
 * an ErrorView, fills it with that text and routes its retry button to the Retryable returned by
 * viewFactory.
 */
package error.presentation

import android.app.Activity
import android.view.View
import ui.permission.ErrorView

abstract class ErrorPresenter {

    open fun showErrorView(activity: Activity, viewFactory: (View) -> Retryable) {
        val errorView = ErrorView(activity)
        val retryable = viewFactory(errorView)
        showMessage(activity) { errorView.setMessage(it) }
        errorView.setRetryListener {
            retryable.retry()
        }
    }

    abstract fun showMessage(activity: Activity, callback: (String) -> Unit)

}
