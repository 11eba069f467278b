package cybelor

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity

/**
 * The document selector's country field: the keyboard's done action closes the list and the
 * keyboard and asks for the documents of the typed country.
 */
class CountryEditorActionListener(val activity: SNSCybeLorActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        val editor = activity.getCountrySelector()?.editor
        editor?.dismissDropDown()
        editor?.clearFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view?.windowToken, 0)
        activity.viewModel.selectCountry(editor?.text.toString())
        return true
    }
}
