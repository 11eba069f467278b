package cybelor

import android.widget.AutoCompleteTextView
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import common.CountryItem

/**
 * The document selector's country list closed: a field left empty gets the preselected country
 * back (none when there was none).
 */
class CountryDismissListener(
    val activity: SNSCybeLorActivity,
    val country: CountryItem?,
) : AutoCompleteTextView.OnDismissListener {

    override fun onDismiss() {
        val editor = activity.getCountrySelector()?.editor ?: return
        if (editor.text.isNullOrEmpty() && country != null) {
            activity.applySelectedCountry(country)
            activity.viewModel.selectCountry(country.name)
        }
    }
}
