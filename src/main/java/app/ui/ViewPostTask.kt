package app.ui

import android.view.View
import app.sheet.country.CountrySelectionDialog
import app.sheet.country.CountrySelectionDismissListener
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

/**
 * Work posted to a view once it is laid out. Kind 3: the country sheet's field opens its country
 * list; closing the list closes the sheet and reports the chosen country.
 */
class ViewPostTask(private val view: View, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val field = view as SNSApplicantDataSelectionCountryFieldView
                field.showCountryDialog(CountrySelectionDismissListener(target as CountrySelectionDialog, field))
            }
        }
    }
}
