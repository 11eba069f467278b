package permissions

import android.Manifest
import android.os.Build
import androidx.collection.ArrayMap

/** Runtime permissions that exist only from some SDK level on. */
object PermissionRequirements {

    /**
     * The SDK level each permission was added in. A permission not listed exists on every level
     * that asks for runtime permissions.
     */
    @JvmField
    val minSdkByPermission: ArrayMap<String, Int> = ArrayMap<String, Int>().apply {
        put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q)
        put(Manifest.permission.ACCESS_MEDIA_LOCATION, Build.VERSION_CODES.Q)
        put(Manifest.permission.ACTIVITY_RECOGNITION, Build.VERSION_CODES.Q)
        put(Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S)
        put(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S)
        put(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU)
        put(Manifest.permission.READ_MEDIA_IMAGES, Build.VERSION_CODES.TIRAMISU)
        put(Manifest.permission.READ_MEDIA_VIDEO, Build.VERSION_CODES.TIRAMISU)
        put(Manifest.permission.READ_MEDIA_AUDIO, Build.VERSION_CODES.TIRAMISU)
    }
}
