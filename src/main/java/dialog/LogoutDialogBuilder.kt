/*
 * Builds a Material yes/no dialog asking the user to confirm logout and returns it without showing
 * it, so callers must call show; only the yes button runs onConfirm.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.prirelix.global.R

object LogoutDialogBuilder {
    @JvmStatic
    fun createLogoutDialog(context: Context, onConfirm: () -> Unit): AlertDialog {
        return MaterialAlertDialogBuilder(context, 0)
            .setPositiveButton(R.string.general_button_yes) { _: DialogInterface?, _: Int -> onConfirm() }
            .setNegativeButton(R.string.general_button_no) { _: DialogInterface?, _: Int -> }
            .setMessage(context.getString(R.string.onboarding_label_logout))
            .create()
    }

    /** The name the shared click dispatchers call. */
    @JvmStatic
    fun create(context: Context, onConfirm: () -> Unit): AlertDialog = createLogoutDialog(context, onConfirm)
}
