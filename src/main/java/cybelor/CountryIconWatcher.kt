package cybelor

import android.text.Editable
import android.text.TextWatcher
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import sdk.CountryFlagLoader
import sdk.CountryItem

class CountryIconWatcher(
    val activity: SNSCybeLorActivity,
    val countries: List<CountryItem>,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * The view model is updated on every text change, not only on a complete match.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        val selectedCountry: String = activity.x()?.editor?.text.toString()
        activity.B().selectCountry(selectedCountry)
        // Countries are matched by name ignoring case. When nothing matches, the icon is set to
        // null, which clears it.
        activity.x()?.getLeftIcon()?.setImageDrawable(countries.find {
            it.name.compareTo(selectedCountry, ignoreCase = true) == 0
        }?.let { CountryFlagLoader.loadFlag(it, activity) })
    }

    override fun afterTextChanged(editable: Editable?) {}
}
