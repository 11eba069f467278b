/*
 * Handles a chosen country by hiding the keyboard, storing the result on the previous back stack
 * entry under "KEY_RESULT", then popping this screen.
 */
package country.search

import androidx.navigation.fragment.NavHostFragment
import app.account.result.CountryResult
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.feature.country.search.CountrySelectionFragment

class CountryResultObserver(private val fragment: CountrySelectionFragment) : (CountryResult) -> Unit {

    override fun invoke(result: CountryResult) {
        WindowInsetsUtils.hideKeyboard(fragment.binding.searchInput)
        // Requires a previous back stack entry; with none, the !! throws.
        NavHostFragment.findNavController(fragment)
            .previousBackStackEntry!!.savedStateHandle.set("KEY_RESULT", result)

        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
