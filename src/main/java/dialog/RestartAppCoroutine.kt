/*
 * Logs the session out behind a progress indicator, then restarts the app's launch activity in a
 * new task that clears the old one, and dismisses the unauthorized dialog.
 */
package dialog

import android.content.Intent

class RestartAppCoroutine(private val dialog : UnauthorizedDialog) {

    suspend fun restart() {
        dialog.progressController.showProgress(true)
        dialog.session.logout()
        dialog.requireContext().let {
            // The !! throws if the package has no launch intent.
            it.packageManager.getLaunchIntentForPackage(it.packageName)!!
                .also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    dialog.progressController.showProgress(false)
                    dialog.requireActivity().startActivity(intent)
                    dialog.dismissAllowingStateLoss()
                }
        }
    }
}
