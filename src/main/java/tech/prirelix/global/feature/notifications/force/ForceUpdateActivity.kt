package tech.prirelix.global.feature.notifications.force

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core.ResetAndHelpHandler
import app.core.ResultCallbacks
import app.forceupdate.ForceUpdateCallback
import app.forceupdate.ForceUpdateViewBinder
import app.lifecycle.MainApplication
import app.navigation.AppNavigator
import app.ui.base.BaseActivity
import app.ui.listeners2.FieldClickListener
import app.ui.util.applyWindowInsets
import java.util.Objects
import notifications.databinding.NotificationForceUpdateAcitivtyBinding
import tech.prirelix.global.R

/**
 * Shows the update button and menu, and registers an update callback on the shared service.
 */
class ForceUpdateActivity : BaseActivity() {

    lateinit var binding: NotificationForceUpdateAcitivtyBinding

    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = MainApplication.component()
        Objects.requireNonNull(appComponent)
        val appNavigator = appComponent.navigator()
        Objects.requireNonNull(appNavigator, "Cannot return null from a non-@Nullable component method")
        // requireNonNull throws NullPointerException with this message if the component returns
        // null.
        navigator = appNavigator

        binding = DataBindingUtil.setContentView(this, R.layout.notification_force_update_acitivty)
        binding.root.applyWindowInsets(ForceUpdateViewBinder(this))

        // The first read of service runs the lazy block, so the shared instance is built here in
        // onCreate, on the main thread.
        service.b().g(ForceUpdateCallback(this))

        binding.updateBtn.setOnClickListener(FieldClickListener(this, 13))

        binding.menu.setOnMenuItemClickListener(ResetAndHelpHandler(this))

        // Registration has to happen before the activity is started; doing it later throws
        // IllegalStateException.
        registerForActivityResult(j.f_2(), ResultCallbacks.updateResult)
    }

    val serviceLazy = lazy {
        val context: Context = this
        // The shared instance is created once, under the class lock.
        val instance = synchronized(jd.e_2::class.java) {
            if (jd.e_2.a == null) {
                val applicationContext = context.applicationContext
                // The application context is used so the process-wide instance does not hold this
                // activity; the activity is used only if that context is null.
                jd.e_2.a = jd.p_2(ra.b_2(applicationContext ?: context, 4))
            }
            jd.e_2.a
        }
        instance.a.zza() as jd.b_2
    }

    val service: jd.b_2 get() = serviceLazy.value
}
