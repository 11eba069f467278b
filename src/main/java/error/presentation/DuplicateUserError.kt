/*
 * Shows a cancelable UnauthorizedDialog carrying the duplicated-user message, skipping it when one
 * with the same tag is already shown.
 */
package error.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import dialog.UnauthorizedDialog
import tech.prirelix.global.R

class DuplicateUserError : ErrorPresenter() {

    /**
     * The callback is never invoked, so callers receive no message text.
     */
    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val tag = UnauthorizedDialog::class.simpleName
        if (fragmentManager.findFragmentByTag(tag) == null) {
            UnauthorizedDialog().apply {
                isCancelable = true
                messageResId = R.string.general_error_duplicatedUser_v2
                show(fragmentManager, tag)
            }
        }
    }

}
