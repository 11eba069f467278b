package permissions

import android.Manifest
import androidx.collection.ArrayMap

/** Runtime permissions that exist only from some SDK level on. */
object PermissionRequirements {

    /**
     * The SDK level each permission was added in. A permission not listed exists on every level
     * that asks for runtime permissions.
     */
    @JvmField
    val minSdkByPermission: ArrayMap<String, Int> = ArrayMap<String, Int>().apply {
        put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, 29)
        put(Manifest.permission.ACCESS_MEDIA_LOCATION, 29)
        put(Manifest.permission.ACTIVITY_RECOGNITION, 29)
        put(Manifest.permission.BLUETOOTH_CONNECT, 31)
        put(Manifest.permission.BLUETOOTH_SCAN, 31)
        put(Manifest.permission.POST_NOTIFICATIONS, 33)
        put(Manifest.permission.READ_MEDIA_IMAGES, 33)
        put(Manifest.permission.READ_MEDIA_VIDEO, 33)
        put(Manifest.permission.READ_MEDIA_AUDIO, 33)
    }
}
