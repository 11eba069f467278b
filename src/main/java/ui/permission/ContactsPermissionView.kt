/*
 * Shows a read-contacts permission error with a button whose action depends on state. If the
 * permission is granted, the button runs retryCallback. If it was permanently denied, the button
 * opens app settings. Otherwise it shows RequestPermissionDialog through the activity's support
 * fragment manager. refreshButtonState runs at creation and on each focus gain, and it either
 * retries or relabels the button. The dialog's result callback is hooked by tag on attach and
 * cleared on detach, so a dialog already showing reports to this view.
 */
package ui.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.util.openAppSettings
import dialog.RequestPermissionDialog
import tech.prirelix.global.R

class ContactsPermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val grantButton: Button
    var retryCallback: (() -> Unit)? = null
    /**
     * Only the dialog's result callback sets this to true. It is a plain field, so a new view
     * starts false again.
     */
    private var permanentlyDenied: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error_contacts_permission, this, true)
        grantButton = findViewById(R.id.grantBtn)
        grantButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                retryCallback?.invoke()
            } else if (permanentlyDenied) {
                context.openAppSettings()
            } else {
                // Without an AppCompatActivity context there is no fragment manager, so the tap
                // does nothing.
                val fragmentManager = fragmentManager
                if (fragmentManager != null) {
                    // The lambda parameter permanentlyDenied shadows the field, which is why the
                    // write goes through this.permanentlyDenied.
                    RequestPermissionDialog.showPermissionDialog(fragmentManager, Manifest.permission.READ_CONTACTS).resultCallback = { granted, permanentlyDenied ->
                        if (granted) retryCallback?.invoke() else if (permanentlyDenied) this.permanentlyDenied = true
                    }
                }
            }
        }
        // retryCallback is still null during init, so an already granted permission does nothing
        // here; the retry happens on a later focus gain, once a listener is set.
        refreshButtonState(context)
    }

    fun refreshButtonState(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            retryCallback?.invoke()
        } else if (permanentlyDenied) {
            grantButton.setText(R.string.general_button_goToSettings)
        } else {
            grantButton.setText(R.string.general_button_grantPermission)
        }

    }

    /**
     * If no dialog with this tag is showing, the safe cast yields null and nothing is hooked.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (fragmentManager?.findFragmentByTag("RequestPermissionDialog.tag") as? RequestPermissionDialog)?.resultCallback = { granted, permanentlyDenied ->
            if (granted) retryCallback?.invoke() else if (permanentlyDenied) this.permanentlyDenied = true
        }
    }

    /**
     * Clearing the callback stops a dialog that outlives this view from calling back into it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (fragmentManager?.findFragmentByTag("RequestPermissionDialog.tag") as? RequestPermissionDialog)?.resultCallback = null
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) refreshButtonState(context)
    }

    fun setRetryListener(retryAction: () -> Unit) {
        retryCallback = retryAction
    }

    /**
     * This getter is evaluated on every access and is null whenever the context is not an
     * AppCompatActivity.
     */
    private val fragmentManager: FragmentManager?
        get() = (context as? AppCompatActivity)?.supportFragmentManager

    fun setErrorText(@StringRes res: Int) {
        findViewById<TextView>(R.id.errorMessageTv).setText(res)
    }
}
