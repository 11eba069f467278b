package splitcontacts

import android.view.View
import app.binding7.MerchantMapper
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.R
import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

/**
 * Focusing the search field moves the contacts screen into its search state; losing focus (back
 * press in the search state clears it) hides the keyboard and returns to the expanded state.
 */
class ContactFocusListener(
    private val fragment: FenbeRenContactsFragment,
    private val binding: MerchantMapper
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.motionLayout.transitionToState(R.id.search)
        } else {
            WindowInsetsUtils.hideKeyboard(view)
            binding.motionLayout.transitionToState(R.id.expanded)
        }
    }
}
