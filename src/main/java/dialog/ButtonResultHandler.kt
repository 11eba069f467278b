/*
 * Passes the permission result pair to the dialog's callback as granted and denied flags, then
 * dismisses the dialog.
 */
package dialog

class ButtonResultHandler(private val dialog: RequestPermissionDialog) : (Pair<Boolean, Boolean>?) -> Unit {
    override fun invoke(permissionGrantedDenied : Pair<Boolean, Boolean>?) {
        dialog.resultCallback?.invoke(
            permissionGrantedDenied!!.first,
            permissionGrantedDenied .second,
        )
        dialog.dismiss()
    }
}
