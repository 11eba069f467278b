/*
 * Handles a closed session: it shows a progress indicator, runs sessionManager.startOnboarding,
 * then relaunches the app's launcher activity in a new task with the old activities cleared.
 */
package error.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.biometric2.MessageDisplay
import app.di.component2.OnboardingRepository
import app.lifecycle.MainApplication
import kotlinx.coroutines.launch

class SessionClosedError() : ErrorPresenter() {

    init {
        MainApplication.component.setEventHandler(this)
    }

    /**
     * sessionManager is lateinit and must be assigned before showMessage runs, or access throws.
     */
    lateinit var sessionManager: OnboardingRepository

    /**
     * Tied to the activity's lifecycleScope, so destroying the activity cancels it; the callback
     * is never invoked.
     */
    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        (activity as FragmentActivity).lifecycleScope.launch {
            val loader = MessageDisplay(activity)
            loader.showProgress(true)
            sessionManager.startOnboarding()
            // restart the app from its launcher activity in a fresh task
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loader.showProgress(false)
            activity.startActivity(intent)
        }
    }

}
