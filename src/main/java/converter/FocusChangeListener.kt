package converter

import android.view.View
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

/** Opens the country list when the country field's text gains focus. */
class FocusChangeListener(private val field: SNSApplicantDataSelectionCountryFieldView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            field.showCountryDialog()
        }
    }
}
