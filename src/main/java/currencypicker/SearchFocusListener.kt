package currencypicker

import android.view.View
import app.binding.SearchScreenBinding
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.R

/**
 * Opens the search state of the currency picker while its input has focus; on focus loss the
 * layout goes back to the list state and the keyboard is hidden.
 */
class SearchFocusListener(private val binding: SearchScreenBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.motionLayout.setTransition(R.id.searchTransition)
        if (hasFocus) {
            binding.motionLayout.transitionToEnd()
        } else {
            binding.motionLayout.progress = 0f
            WindowInsetsUtils.hideKeyboard(binding.searchInput)
        }
    }
}
