/*
 * Sets up a screen that asks Play's AppUpdateManager for update info and connects the view to
 * handler objects. onCreate first takes the navigator from the application component and inflates
 * the layout. It then reads `service` for the first time, which creates the manager. Finally it
 * attaches the update button, toolbar menu and an intent-sender result launcher to their handlers.
 */
package tech.prirelix.global.feature.notifications.force

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.core.ResetAndHelpHandler
import app.core.ResultCallbacks
import app.forceupdate.ForceUpdateCallback
import app.forceupdate.ForceUpdateViewBinder
import app.lifecycle.MainApplication
import app.intent.IntentFactory
import app.ui.base.ActivityBase
import app.ui.listeners2.FieldClickListener
import app.ui.util.applyWindowInsets
import java.util.Objects
import app.ui.binding3.ScreenBindingBase
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import tech.prirelix.global.R

class ForceUpdateActivity : ActivityBase() {

    lateinit var binding: ScreenBindingBase

    lateinit var navigator: IntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = MainApplication.component()
        // If the component is absent, requireNonNull throws NullPointerException here, before any
        // layout is set.
        Objects.requireNonNull(appComponent)
        val appNavigator = appComponent.actions
        Objects.requireNonNull(appNavigator, "Cannot return null from a non-@Nullable component method")
        navigator = appNavigator

        binding = DataBindingUtil.setContentView(this, R.layout.notification_force_update_acitivty)
        binding.root.applyWindowInsets(ForceUpdateViewBinder(this))

        // This is the first read of `service`, so the AppUpdateManager is created at this point,
        // after super.onCreate and setContentView; the success callback receives this activity.
        service.appUpdateInfo.addOnSuccessListener(ForceUpdateCallback(this))

        binding.updateButton.setOnClickListener(FieldClickListener(this, 13))

        binding.toolbar.setOnMenuItemClickListener(ResetAndHelpHandler(this))

        // registerForActivityResult must be called before the activity reaches STARTED, and
        // calling it from onCreate meets that rule.
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultCallbacks.updateResult)
    }

    val serviceLazy = lazy {
        // The shared instance is created once per process from the application context, so it
        // does not hold this activity.
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Every read goes through serviceLazy, so all callers share the single instance made on first
     * access.
     */
    val service: AppUpdateManager get() = serviceLazy.value

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
