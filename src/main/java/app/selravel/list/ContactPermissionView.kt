/*
 * Shows an error panel asking for contacts access, with a grant button and a by-phone button that
 * navigates to toQuaviViaFragment. update checks READ_CONTACTS: if it is granted it fires
 * retryCallback, and otherwise it labels the grant button for settings or for a permission
 * request, depending on permanentlyDenied. Tapping grant retries, opens app settings, or shows a
 * RequestPermissionDialog whose result goes to a ReviewStatus bound to this view. Attaching
 * rebinds, and detaching clears, the callback of any dialog found under the same tag. Regaining
 * window focus re-runs update.
 */
package app.selravel.list

import android.Manifest.permission.READ_CONTACTS
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.core.content.ContextCompat
import dialog.RequestPermissionDialog
import app.ui.util.openAppSettings
import tech.prirelix.global.R

class ContactPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, null) {

    val grantButton: Button

    /**
     * Set through setRetryListener and invoked whenever READ_CONTACTS is found granted, both in
     * update and in onGrantClicked.
     */
    var retryCallback: (() -> Unit)? = null
    /**
     * Nothing in this class sets it to true; when it is true, the grant button opens app settings
     * instead of asking again.
     */
    var permanentlyDenied = false

    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.payment_contact_list_permission_error,
            this,
            true
        )

        val errorMessage = root.findViewById<TextView>(R.id.errorMessageTv)
        errorMessage.setText(R.string.general_error_contactsPermissionDescription)

        // Must be assigned before update runs at the end of init, because update sets this
        // button's text.
        grantButton = root.findViewById(R.id.grantBtn)

        val byPhoneBtn = root.findViewById<Button>(R.id.byPhoneBtn)
        grantButton.setOnClickListener {
            onGrantClicked()
        }

        // findNavController looks up the NavController through the view's parents at click time,
        // so it throws unless the view sits inside a navigation host.
        byPhoneBtn.setOnClickListener {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.toQuaviViaFragment)
            )
        }

        // Runs during construction, while retryCallback is still null, so a granted permission
        // here only skips the label change.
        update(context)
    }

    /**
     * Null when the context is not an AppCompatActivity; dialog rebinding and permission requests
     * are then skipped.
     */
    private val fragmentManager get() = (context as? AppCompatActivity)?.supportFragmentManager

    fun update(context: Context) {
        // When access is granted, control goes back to the retry callback and the button label is
        // left as it was.
        if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            retryCallback?.invoke()
            return
        }

        if (permanentlyDenied) {
            grantButton.setText(R.string.general_button_goToSettings)
        } else {
            grantButton.setText(R.string.general_button_grantPermission)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reconnects a dialog that is already showing under this literal tag, so its result
        // reaches this view instance.
        val dialog = fragmentManager?.findFragmentByTag("RequestPermissionDialog.tag")
                as? RequestPermissionDialog
        dialog?.resultCallback = ReviewStatus(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val dialog = fragmentManager?.findFragmentByTag("RequestPermissionDialog.tag")
                as? RequestPermissionDialog
        // Unhooks the dialog so it no longer calls back into a detached view.
        dialog?.resultCallback = null
    }

    override fun onWindowFocusChanged(push: Boolean) {
        super.onWindowFocusChanged(push)

        // Re-checking on regained focus picks up a permission change made while another window,
        // such as the settings screen, was in front.
        if (push) {
            update(context)
        }
    }

    private fun onGrantClicked() {
        // Order matters: an already granted permission wins over permanentlyDenied, which wins
        // over asking again.
        if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            retryCallback?.invoke()
        } else if (permanentlyDenied) {
            context.openAppSettings()
        } else {
            // The new dialog reports to a ReviewStatus for this view, the same kind of callback
            // that onAttachedToWindow rebinds.
            fragmentManager?.let {
                RequestPermissionDialog
                    .showPermissionDialog(it, READ_CONTACTS)
                    .resultCallback = ReviewStatus(this)
            }
        }
    }

    fun setRetryListener(callback: () -> Unit) {
        this.retryCallback = callback
    }
}
