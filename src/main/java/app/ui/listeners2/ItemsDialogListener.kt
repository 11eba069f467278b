package app.ui.listeners2

import android.content.DialogInterface

/**
 * The item list of a list field: code 0 puts the tapped item into the field as its value.
 */
class ItemsDialogListener(private val field: ListFieldView, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (code) {
            0 -> field.value = field.items[which]
        }
    }
}
