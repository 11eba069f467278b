/*
 * Wraps each currency in an AccountCurrency with only the currency set and submits the result to
 * the fragment's searchPresenter, which must be an AccountCurrencyAdapter or the cast throws.
 */
package accountcurrency.picker

import fx.AccountCurrency
import java.util.Currency
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

class CurrencyListObserver(
    private val fragment: AccountCurrencyPickerFragment
) : (List<Currency>) -> Unit {

    override fun invoke(currencies: List<Currency>) {
        val adapter = fragment.searchPresenter as AccountCurrencyAdapter
        val list = currencies.map { currencyItem -> AccountCurrency(currency = currencyItem) }
        adapter.submitList(list)
    }
}
