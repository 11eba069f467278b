/*
 * Scrolls the fragment's results list to its first row. The fragment binding must be a
 * SearchScreenBinding, and the Unit argument is ignored.
 */
package accountcurrency.picker

import app.binding.SearchScreenBinding
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

class ScrollToTopAction(
    private val fragment: AccountCurrencyPickerFragment
) : (Unit?) -> Unit {

    override fun invoke(u: Unit?) {
        val listView = (fragment.binding as SearchScreenBinding).resultsList
        listView.scrollToPosition(0)
    }
}
