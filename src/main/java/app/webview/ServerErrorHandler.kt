/*
 * Gives the server error text as the message. For the error view, it makes a new NetworkErrorView
 * whose retry button calls retry on the Retryable returned by the caller's callback.
 */
package app.webview

import android.app.Activity
import android.view.View
import error.presentation.ErrorPresenter
import error.presentation.Retryable
import tech.prirelix.global.R

class ServerErrorHandler : ErrorPresenter() {
    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        callback(activity.getString(R.string.general_error_serverError))
    }

    override fun showErrorView(activity: Activity, callback: (View) -> Retryable) {
        NetworkErrorView(activity).also { networkErrorView ->
            callback(networkErrorView).also { retryable ->
                networkErrorView.setRetryListener { retryable.retry() }
            }
        }
    }
}
