/*
 * Per-row holder that AccountCurrencyAdapter overwrites on each bind and hands to the row binding;
 * every field is null until the first bind.
 */
package accountcurrency.picker

import format.AmountFormatter
import fx.AccountCurrency

class ItemUiState(
    val viewModel: AccountCurrencyPickerViewModel,
    val amountFormatter: AmountFormatter
) {
    var item: AccountCurrency? = null

    var currencyCode: String? = null

    var flagResource: Int? = null

    var displayName: String? = null

    var amountText: String? = null

    var hasAmount: Boolean? = null
}
