/*
 * Callback that stores a picked currency as the view model's receiving currency.
 */
package app.transfer

import java.util.Currency

import tech.prirelix.global.feature.bankTransfer.pay.quote.QuoteFragment

class CurrencyPickedHandler(private val fragment: QuoteFragment) : (Currency) -> Unit {

    override fun invoke(currency: Currency) {
        // The view model is read from the fragment on every call rather than captured once.
        val viewModel = fragment.viewModel as QuoteViewModel
        viewModel.receivingCurrency.value = currency
    }
}
