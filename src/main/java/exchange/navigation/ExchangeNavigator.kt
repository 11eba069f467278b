/*
 * Declares the four exchange-flow screens a caller can ask to show, each given as the fragment to
 * display. The companion holds one shared implementation, built lazily on the first getNavigator
 * call from MainApplication.component, so that component must exist by then.
 */
package exchange.navigation

import app.lifecycle.MainApplication
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment
import tech.prirelix.global.feature.exchange.result.ExchangeResultFragment

interface ExchangeNavigator {
    fun showExchange(fragment: ExchangeFragment)

    fun showConfirm(fragment: ExchangeConfirmFragment)

    fun showResult(fragment: ExchangeResultFragment)

    fun showCurrencyPicker(fragment: AccountCurrencyPickerFragment)

    companion object {
        private val navigatorInstance: ExchangeNavigator by lazy {
            ExchangeNavigatorImpl(MainApplication.component)
        }

        fun getNavigator() = navigatorInstance
    }
}
