/*
 * Listener told when a permission, named by string, is requested or denied.
 */
package call

interface PermissionCallback {
    fun onPermissionRequested(permission: String)
    fun onPermissionDenied(permission: String)
}
