/*
 * Presents the write-contacts-permission error as a ContactsPermissionRequestView whose retry
 * button calls the Retryable returned by viewFactory; showMessage gives the fixed permission text.
 */
package error.presentation

import android.app.Activity
import android.view.View
import tech.prirelix.global.R
import ui.permission.ContactsPermissionRequestView

class ErrorWithRetryView: ErrorPresenter() {

    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        callback(activity.getString(R.string.general_error_writeContactsPermissionRequire))
    }

    /**
     * Unlike the base, this skips showMessage entirely.
     */
    override fun showErrorView(activity: Activity, viewFactory: (View) -> Retryable) {
        val errorView = ContactsPermissionRequestView(activity)
        val retryable = viewFactory(errorView)
        errorView.setRetryListener {
            retryable.retry()
        }
    }

}
