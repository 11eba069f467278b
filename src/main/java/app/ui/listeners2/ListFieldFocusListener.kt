package app.ui.listeners2

import android.view.View

/** Opens the item list when the list field's text gains focus. */
class ListFieldFocusListener(private val field: ListFieldView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            field.showItemsDialog()
        }
    }
}
