package cybelor

import android.view.View
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity

/** The document selector's country field: focusing it opens the country list. */
class CountryFocusListener(val activity: SNSCybeLorActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.getCountrySelector()?.editor?.showDropDown()
        }
    }
}
