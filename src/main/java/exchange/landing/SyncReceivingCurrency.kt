/*
 * Applies a receiving currency chosen in a picker to the view model. It compares currency codes on
 * both sides and does one of three things: it leaves the selection alone, swaps the two accounts,
 * or replaces the receiving side.
 */
package exchange.landing

import fx.AccountCurrency
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class SyncReceivingCurrency(private val fragment: ExchangeFragment) :
    (AccountCurrency) -> Unit {
    override fun invoke(accountCurrency: AccountCurrency) {
        val viewModel = fragment.viewModel
        val targetCurrencyCode = accountCurrency.resolveCurrency().currencyCode
        val currentReceiveCurrencyCode = viewModel.receiveAccount.value?.resolveCurrency()?.currencyCode
        val currentSendCurrencyCode = viewModel.sendAccount.value?.balance?.currency?.currencyCode
        // Nothing happens when the picked currency already matches the receiving side.
        if (targetCurrencyCode != currentReceiveCurrencyCode) {
            // Picking the sending side's currency swaps both sides instead
            if (currentSendCurrencyCode == targetCurrencyCode && accountCurrency.hasAccount()) {
                viewModel.swapAccounts()
            } else if (currentSendCurrencyCode != targetCurrencyCode || accountCurrency.hasAccount()) {
                viewModel.receiveAccount.value = accountCurrency
            }
        }
    }
}
