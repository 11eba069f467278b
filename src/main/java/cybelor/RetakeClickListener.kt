package cybelor

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.listeners.PhotoDocumentPreviewFragment
import app.form.field.DropdownFieldBinding
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import tech.prirelix.global.feature.cards.order.summary.CardOrderSummaryFragment
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

/**
 * One click listener for several screens: the code tells which target it was made for and what a
 * click on its view does. Each code expects one target type, and the cast in its branch throws
 * ClassCastException if the target and code don't match.
 */
class RetakeClickListener(val target: Any, val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            // The document selector's country field: a tap opens the country list.
            0 -> (target as SNSCybeLorActivity).getCountrySelector()?.editor?.showDropDown()
            // The document photo preview's retake button: the shown photo is taken again.
            2 -> (target as PhotoDocumentPreviewFragment<*>).getViewModel().onWarningClosed()
            // The questionnaire's country field: opens the country list over the screen.
            3 -> (target as DropdownFieldBinding).showCountryPicker()
            // The card order summary's toolbar: back to the previous step.
            7 -> NavHostFragment.findNavController(target as CardOrderSummaryFragment).navigateUp()
            // The tax residence list's add row: the country search, unless 10 countries are listed.
            16 -> (target as CalraTorCountryFragment).onMaxCountriesReached()
        }
    }
}
