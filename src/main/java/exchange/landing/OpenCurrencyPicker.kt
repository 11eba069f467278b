/*
 * Clears whatever view currently has focus in the exchange fragment, then navigates to the account
 * currency picker.
 */
package exchange.landing

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class OpenCurrencyPicker(private val fragment: ExchangeFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        // If the fragment has no view or nothing is focused, clearing is skipped.
        fragment.view?.findFocus()?.clearFocus()
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_accountCurrencyPickerFragment))
    }
}
