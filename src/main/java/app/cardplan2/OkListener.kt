package app.cardplan2

import android.content.DialogInterface

/**
 * The OK button of the plan dialogs only closes the dialog.
 */
object OkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
