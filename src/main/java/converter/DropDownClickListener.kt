package converter

import android.view.View
import android.widget.AutoCompleteTextView

/** Taps on the country search text: code 0 opens its dropdown of countries. */
class DropDownClickListener(private val textView: AutoCompleteTextView, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0 -> textView.showDropDown()
        }
    }
}
