package cybelor

import android.text.Editable
import android.text.TextWatcher
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import sdk.CountryItem
import zo.p_2

/**
 * Watches the country field and reports its text to the view model on every change.
 */
class CountryInputWatcher(
    val activity: SNSCybeLorActivity,
    val country: CountryItem,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, i1: Int, count: Int) {
        // The text is captured before the prefix is stripped, so selectCountry receives the
        // unstripped text. If x() or the editor is null, the value is the string "null".
        val selectedCountry = activity.x()?.editor?.text.toString()
        // On the first typed character, strip the previously selected country text from the field.
        if ((start == 0 && i1 == 0 && count == 1)) {
            val countryTv = activity.x()?.editor
            val text = activity.x()?.editor?.text
            val containsCountryPrefix =
                text != null && p_2.u(text, country.toString(), false, 2)
            if (containsCountryPrefix) {
                countryTv?.setText(
                    text?.let { it1 ->
                        it1.toString().replace(country.toString(), "")
                    }
                )
                // Puts the cursor after the first remaining character.
                countryTv?.setSelection(1)
            }
        }

        activity.B().selectCountry(selectedCountry)
    }

    override fun afterTextChanged(editable: Editable?) {}
}
