/*
 * Forwards a request result to the dialog: a grant fires onPermissionGranted, a permanent denial
 * sets permanentlyDenied, and anything else does nothing.
 */
package app.location.permission

class PermissionResultCallback(private val fragment: LocationPermissionDialog) : (Boolean, Boolean) -> Unit {
    override fun invoke(isGranted: Boolean, isPermanentlyDenied: Boolean) {
        if (isGranted) fragment.onPermissionGranted?.invoke() else if (isPermanentlyDenied) fragment.permanentlyDenied = true
    }
}
