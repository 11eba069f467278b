package cybelor

import android.text.Editable
import android.text.TextWatcher
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import common.CountryItem

/**
 * Watches the country field and reports its text to the view model on every change.
 */
class CountryInputWatcher(
    val activity: SNSCybeLorActivity,
    val country: CountryItem,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The text is captured before the prefix is stripped, so selectCountry receives the
        // unstripped text. If the selector or the editor is null, the value is the string "null".
        val selectedCountry = activity.getCountrySelector()?.editor?.text.toString()
        // On the first typed character, strip the previously selected country text from the field.
        if ((start == 0 && before == 0 && count == 1)) {
            val countryTv = activity.getCountrySelector()?.editor
            val text = activity.getCountrySelector()?.editor?.text
            val containsCountryPrefix =
                text != null && text.startsWith(country.toString(), false)
            if (containsCountryPrefix) {
                countryTv?.setText(
                    text?.let { enteredText ->
                        enteredText.toString().replace(country.toString(), "")
                    }
                )
                // Puts the cursor after the first remaining character.
                countryTv?.setSelection(1)
            }
        }

        activity.viewModel.selectCountry(selectedCountry)
    }

    override fun afterTextChanged(editable: Editable?) {}
}
