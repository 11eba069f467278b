package permission

import call.PermissionCallback
import call.PermissionData

/**
 * Presenter of one permission row of the call screen. The adapter sets the fields on every bind;
 * the row's buttons report the row's permission to the callback.
 */
class PermissionViewModel(private val callback: PermissionCallback) {
    var permissionData: PermissionData? = null
    var icon: Int = 0
    var title: Int = 0
    var message: Int = 0

    fun onGrantClick() {
        permissionData?.let { callback.onPermissionRequested(it.permission) }
    }

    fun onSkipClick() {
        permissionData?.let { callback.onPermissionDenied(it.permission) }
    }
}
