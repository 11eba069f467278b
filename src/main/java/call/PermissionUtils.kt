/*
 * Reports whether the context holds a permission by comparing ContextCompat's check result with
 * PackageManager.PERMISSION_GRANTED.
 */
package call

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
