package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permission requests from places that can't register a launcher before they start (click
 * handlers), and the app's page in the system settings.
 */
object PermissionHelper {

    private val nextRequest = AtomicInteger()

    /**
     * Asks for the permissions and calls back once with (all granted, permanently denied). Denied
     * counts as permanent when the system would show no rationale for any of them any more.
     */
    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        callback: (Boolean, Boolean) -> Unit
    ) {
        val activity = fragment.requireActivity()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true, false)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionHelper.request#" + nextRequest.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            // Registered without a lifecycle, so it is removed as soon as its one answer arrives.
            launcher?.unregister()
            val granted = results.isNotEmpty() && results.values.all { it }
            val permanentlyDenied = !granted && permissions.none { shouldShowRationale(activity, it) }
            callback(granted, permanentlyDenied)
        }
        launcher.launch(permissions)
    }

    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /**
     * Opens this app's details page in the system settings, where a permanently denied permission
     * can still be granted.
     */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
