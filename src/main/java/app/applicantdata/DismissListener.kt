package app.applicantdata

import android.content.DialogInterface

/** A dialog button listener that only closes the dialog. */
class DismissListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val DISMISS_LISTENER = DismissListener()
    }
}
