package app.permission

import android.content.Context
import call.PermissionUtils

/**
 * True when this context holds the runtime permission.
 */
fun Context.hasPermission(permission: String): Boolean = PermissionUtils.hasPermission(this, permission)
