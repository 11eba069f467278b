package app.ui.listeners2

import android.view.View

/** Opens the date picker when the date field's text gains focus. */
class FieldFocusListener(private val field: DateFieldView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            field.showDatePicker()
        }
    }
}
