package call

import a3.a_2
import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {

    /**
     * True only when the check result equals PERMISSION_GRANTED.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return a_2.a(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
