/*
 * Drops a permission from the call service and, if it was granted, clears its rejected mark in
 * permissionStates.
 */
package callmenu

import tech.prirelix.global.feature.call.active.CallFragment

class DismissPermissionAction(
    private val fragment: CallFragment,
    private val permission: String
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isHandled: Boolean, isGranted: Boolean) {
        fragment.serviceBinder?.service?.removePermission(permission)
        if (isGranted) {
            // permissionStates must already hold a map, or !! throws.
            fragment.viewModel.permissionStates.value!![permission] = false
        }
    }
}
