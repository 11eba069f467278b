/*
 * Shows user feedback for one Activity: an error toast with a custom layout, a plain info toast,
 * an alert dialog and a non-cancelable loading dialog, plus in-app navigation through a view
 * intent. Each kind keeps its last instance in a field. A new toast or alert cancels or dismisses
 * the previous one first, so at most one of each is on screen.
 */
package app.biometric2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.prirelix.global.R

open class MessageDisplay(private val activity: Activity)  {

    /**
     * Kept across calls so a later hide dismisses the same dialog that was shown.
     */
    private var progressDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null
    private var infoToast: Toast? = null
    private var errorToast: Toast? = null

    /** The flag the screen's first observed value gave its navigator (ObserverDispatcher sets it). */
    var initialFlag: String? = null

    /** Opens a route (an in-app link) in this app. */
    open fun navigate(route: String) {
        // setPackage limits the intent to this app, so a route that nothing here handles makes
        // startActivity throw instead of opening another app.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(activity.packageName))
    }

    open fun showErrorToast(message: String?) {
        if(null != errorToast) errorToast!!.cancel()
        errorToast =
            Toast.makeText(activity, message, Toast.LENGTH_LONG)
        // The toast is anchored to the top, 140 pixels down, and the message is shown through the
        // inflated layout's messageTv.
        errorToast?.setGravity(Gravity.TOP, 0, 140)
        val view =
            View.inflate(activity, R.layout.error_popup_message, null)
        view.findViewById<TextView>(R.id.messageTv).text = message
        errorToast?.setView(view)
        errorToast?.show()
    }

    /** The form screens call for an error text; shown as the error toast. */
    fun showError(message: String?) = showErrorToast(message)

    /** The form screens call for an info text; shown as a toast. */
    fun showMessage(message: String) = showToast(message)

    open fun showToast(message: String) {
        if(null != infoToast) infoToast!!.cancel()
        infoToast =
            Toast.makeText(activity, message, Toast.LENGTH_LONG)
        infoToast?.show()
    }

    open fun showAlertDialog(title: String?, message: String?, alertButtonText: String? = null) {
        alertDialog?.let {
            if(alertDialog != null) {
                alertDialog?.dismiss()
            }
        }
        val builder = MaterialAlertDialogBuilder(
            activity,
            0
        )
        with(builder) {
            setTitle(title)
            setMessage(message)
            // The button only closes the dialog; without alertButtonText it uses the general OK
            // string.
            setPositiveButton(alertButtonText ?: activity.getString(R.string.general_button_ok)) { _, _ -> }
        }
        alertDialog   = builder.create()
        alertDialog?.show()
    }

    open fun showProgress(showOrHide: Boolean) {
        if(showOrHide) {
            // The dialog is built once and then reused, so later calls only show it again.
            if(null == progressDialog) {
                progressDialog = MaterialAlertDialogBuilder(
                    activity, R.style.MaterialAlertDialog_ProgressDialog_Theme
                )
                    .setView(R.layout.view_loading_dialog)
                    .show()
                progressDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
                progressDialog?.setCancelable(false)
            } else {
                progressDialog?.show()
            }
        } else {
            // Hiding only dismisses the dialog and keeps the instance for the next
            // showProgress(true).
            if (null != progressDialog) {
                progressDialog?.dismiss()
            }
        }
    }

}
