/*
 * Shows a non-cancelable UnauthorizedDialog for an expired authorization and always hands the
 * matching message text to the callback.
 */
package error.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import dialog.UnauthorizedDialog
import tech.prirelix.global.R

class AuthorizationExpiredError : ErrorPresenter() {

    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val tag = UnauthorizedDialog::class.simpleName
        // Skipping when a dialog with this tag exists stops repeated errors from stacking dialogs;
        // the callback below still runs.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            UnauthorizedDialog().apply {
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
        callback(activity.getString(R.string.general_error_youAuthorizationIsExpired))
    }

}
