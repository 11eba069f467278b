package app.ui.listeners2

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard action of an applicant data field: Done submits the form through the field's
 * onSubmitForm; other actions keep their default handling (Next moves to the following field).
 */
class FieldEditorActionListener(private val field: ApplicantDataFieldView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val submit = field.onSubmitForm ?: return false
            submit.run()
            return true
        }
        return false
    }
}
