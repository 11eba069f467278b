/*
 * Clears the field's error after each edit and turns error display off, so a message set through
 * the error property disappears once the user types.
 */
package app.ui.listeners2

import android.text.Editable
import android.text.TextWatcher

class FieldTextWatcher(val field: ApplicantDataFieldView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        field.inputLayout.error = null
        field.inputLayout.isErrorEnabled = false
    }
}
