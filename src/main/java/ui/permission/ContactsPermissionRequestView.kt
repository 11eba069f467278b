/*
 * Shows an error view that asks for the write-contacts permission. As soon as it is created, it
 * fires a permission request and relabels its button for settings when the system gives no
 * rationale to show. Tapping the button either asks again or opens settings. When the window
 * regains focus and the permission is granted, the view calls retryCallback. The context must be
 * an Activity, and retryCallback must be set before that point.
 */
package ui.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.nav.PermissionHelper
import tech.prirelix.global.R

class ContactsPermissionRequestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_REQUEST_CODE) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * This is lateinit, so setRetryListener must be called before the window regains focus with
     * the permission granted, or the invoke throws.
     */
    lateinit var retryCallback: () -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error_contacts_permission, this, true)
        findViewById<Button>(R.id.grantBtn).setOnClickListener {
            // When the system gives no rationale to show, the button sends the user to app
            // settings instead of asking again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.WRITE_CONTACTS)) {
                PermissionHelper.openSettings(context)
            } else {
                // Nothing in this class reads request code 3004; the result is picked up in
                // onWindowFocusChanged when focus returns.
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.WRITE_CONTACTS), 3004)
            }
        }
        // Sets the settings label up front so the text matches what a tap will do.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.WRITE_CONTACTS)) {
            findViewById<TextView>(R.id.grantBtn).text = context.getString(R.string.general_button_goToSettings)
        }
        // The request fires on every construction, before the user has touched the button.
        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_CONTACTS), 3004)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Granted wins over everything else: the retry runs and the button text is left
            // unchanged.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                retryCallback.invoke()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.WRITE_CONTACTS)) {
                findViewById<TextView>(R.id.grantBtn).text = context.getString(R.string.general_button_goToSettings)
            }
        }
    }

    fun setRetryListener(retryAction: () -> Unit) {
        retryCallback = retryAction
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
