package currencypicker

import android.view.View
import app.binding.SearchScreenBinding
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

/** The search icon moves focus into the search input, which opens the search state. */
class SearchIconClickListener(
    private val fragment: AccountCurrencyPickerFragment,
    private val binding: SearchScreenBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.searchInput.requestFocus()
        WindowInsetsUtils.showKeyboard(binding.searchInput)
    }
}
