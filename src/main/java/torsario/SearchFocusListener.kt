package torsario

import android.view.View
import app.binding6.PaymentPayBeneficiaryCurrencyFragmentBinding
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.R

/**
 * Opens the search state of the currency picker while its field has focus; on focus loss the
 * layout goes back and the keyboard is hidden.
 */
class SearchFocusListener(private val binding: PaymentPayBeneficiaryCurrencyFragmentBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.motionLayout.setTransition(R.id.searchTransition)
        if (hasFocus) {
            binding.motionLayout.transitionToEnd()
        } else {
            binding.motionLayout.progress = 0f
            WindowInsetsUtils.hideKeyboard(binding.searchField)
        }
    }
}
