/*
 * Keeps the country selector's flag icon in step with its text: each text change sends the
 * editor's text to the view model's document load and looks up the matching flag.
 */
package cybelor

import android.text.Editable
import android.text.TextWatcher
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import common.CountryItem
import common.loadCountryFlag

class CountryIconWatcher(
    val activity: SNSCybeLorActivity,
    val countries: List<CountryItem>,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val selectedCountry: String = activity.getCountrySelector()?.editor?.text.toString()
        activity.viewModel.selectCountry(selectedCountry)
        // The match is the first country whose name equals the text ignoring case; with no match,
        // setImageDrawable gets null and the icon is cleared.
        activity.getCountrySelector()?.getLeftIcon()?.setImageDrawable(countries.find {
            it.name.compareTo(selectedCountry, ignoreCase = true) == 0
        }?.let { it.loadCountryFlag(activity) })
    }

    override fun afterTextChanged(editable: Editable?) {}
}
