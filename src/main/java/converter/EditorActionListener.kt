package converter

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.TextView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

/**
 * The keyboard action of the country search: a typed name that matches a listed country (ignoring
 * case) becomes the field's value and closes the list; other text keeps the list open.
 */
class EditorActionListener(
    private val field: SNSApplicantDataSelectionCountryFieldView,
    private val dialog: DialogInterface
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val typed = v.text.toString().trim()
        val country = field.items.firstOrNull { it.name.equals(typed, ignoreCase = true) } ?: return false
        field.value = country.name
        dialog.dismiss()
        return true
    }
}
