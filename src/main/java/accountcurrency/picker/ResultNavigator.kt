/*
 * Stores the picked AccountCurrency, which may be null, in the previous back-stack entry's saved
 * state under a fixed key, then navigates up.
 */
package accountcurrency.picker

import androidx.navigation.fragment.NavHostFragment
import fx.AccountCurrency
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

class ResultNavigator(
    private val fragment: AccountCurrencyPickerFragment
) : (AccountCurrency?) -> Unit {

    override fun invoke(result: AccountCurrency?) {
        // The !! throws if the picker has no previous back-stack entry.
        NavHostFragment.findNavController(fragment).previousBackStackEntry!!.savedStateHandle
            .set("AccountCurrencyPickerFragment.result.data", result)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
