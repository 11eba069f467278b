package base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.service.ServiceContainer
import common.getLocalizedString

/**
 * Base of the identity-check SDK's own activities (camera, gallery picker, document selector):
 * sets the screen's layout and gives the screen the SDK's services and its texts.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val viewModel: VM

    /** The services of the running SDK, which the flow sets up before it opens these screens. */
    val dependencies: ServiceContainer
        get() = checkNotNull(ServiceContainer.current) { "The identity-check SDK has not been started" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    /** The SDK server's text for the resource when it sent one, else the bundled text. */
    fun getLocalizedString(@StringRes resId: Int): String = (this as android.content.Context).getLocalizedString(resId)

    /** Opens the system settings page of this app, where a blocked permission can be granted. */
    fun openApplicationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
