/*
 * Presents a permission error as a ContactsPermissionView showing errorResId, with its retry
 * button calling the Retryable that viewFactory returns.
 */
package error.presentation

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import tech.prirelix.global.R
import ui.permission.ContactsPermissionView

class ErrorWithRetryButton(@StringRes val errorResId: Int): ErrorPresenter() {

    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        callback(activity.getString(R.string.general_error_writeContactsPermissionRequire))
    }

    /**
     * showMessage is not used here; the text set on the view comes from errorResId.
     */
    override fun showErrorView(activity: Activity, viewFactory: (View) -> Retryable) {
        val errorView = ContactsPermissionView(activity)
        errorView.setErrorText(errorResId)
        val retryable = viewFactory(errorView)
        errorView.setRetryListener {
            retryable.retry()
        }
    }

}
