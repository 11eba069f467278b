/*
 * A field filled by picking from items: focus goes to ListFieldFocusListener, and a click opens a
 * Material dialog listing items, with the choice handled by ItemsDialogListener.
 */
package app.ui.listeners2

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.prirelix.global.R

class ListFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle
) : ApplicantDataFieldView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Left empty, the dialog opens with no rows.
     */
    var items: Array<String> = emptyArray()

    init {
        inputLayout.editText?.setOnFocusChangeListener(ListFieldFocusListener(this))
        inputLayout.editText?.setOnClickListener { showItemsDialog() }
    }

    fun showItemsDialog() {
        val builder = MaterialAlertDialogBuilder(context, 0)
        val listener: DialogInterface.OnClickListener = ItemsDialogListener(this, 0)
        builder.setItems(items, listener).create().show()
    }
}
