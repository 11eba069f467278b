/*
 * Applies a sending account chosen in a picker to the view model. It leaves the selection alone if
 * the currency is unchanged, swaps sides if the receiving side already holds that currency with an
 * account, and otherwise sets the sending account.
 */
package exchange.landing

import app.account.result.AccountResult
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class SyncSendingCurrency(private val fragment: ExchangeFragment) :
    (AccountResult) -> Unit {
    override fun invoke(result: AccountResult) {
        val viewModel = fragment.viewModel
        val sourceCurrencyCode = result.account.balance.currency.currencyCode
        val currentSendCurrencyCode = viewModel.sendAccount.value?.balance?.currency?.currencyCode
        val currentReceiveAccount = viewModel.receiveAccount.value
        val currentReceiveCurrencyCode = currentReceiveAccount?.resolveCurrency()?.currencyCode
        if (sourceCurrencyCode != currentSendCurrencyCode) {
            // Picking the receiving side's currency swaps both sides instead
            if (currentReceiveCurrencyCode == sourceCurrencyCode && currentReceiveAccount?.hasAccount() == true) {
                viewModel.swapAccounts()
            } else if (currentReceiveCurrencyCode != sourceCurrencyCode || currentReceiveAccount?.hasAccount() == true) {
                viewModel.sendAccount.value = result.account
            }
        }
    }
}
