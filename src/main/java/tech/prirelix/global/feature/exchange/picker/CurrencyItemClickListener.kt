package tech.prirelix.global.feature.exchange.picker

import accountcurrency.picker.AccountCurrencyPickerViewModel
import fx.AccountCurrency
import java.util.Currency

class CurrencyItemClickListener(
    private val viewModel: AccountCurrencyPickerViewModel
) : (Currency) -> Unit {

    // Selects an already opened account in this currency, or the bare currency if none exists
    override fun invoke(currency: Currency) {
        // The first account whose balance currency matches wins; a null accounts list falls
        // through to the bare currency.
        viewModel.accounts.value?.find { it.balance.currency == currency }?.let {
            viewModel.selectedAccount.value = AccountCurrency(it)
        } ?: run {
            // Either way selectedAccount is set, so each click emits exactly one selection.
            viewModel.selectedAccount.value = AccountCurrency(currency = currency)
        }
    }
}
