/*
 * Shows the contacts-permission error in two ways. showMessage hands the localized
 * permission-required string to the callback. showErrorView builds a ContactPermissionView, lets
 * the caller's factory wrap it in a Retryable, then wires the view's retry listener to that
 * Retryable's retry.
 */
package app.selravel.list

import android.view.View
import error.presentation.ErrorPresenter
import error.presentation.Retryable
import tech.prirelix.global.R

class ContactPermissionErrorRenderer : ErrorPresenter() {
    override fun showMessage(activity: android.app.Activity, callback: (String) -> Unit) {
        callback(
            activity.getString(R.string.general_error_contactsPermissionRequire)
        )
    }

    override fun showErrorView(activity: android.app.Activity, retryableFactory: (View) -> Retryable) {
        val view = ContactPermissionView(activity)
        val retryable = retryableFactory(view)
        view.setRetryListener {
            retryable.retry()
        }
    }
}
