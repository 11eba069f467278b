/*
 * Hands a chosen country back to the previous navigation destination under RESULT_COUNTRY in its
 * saved state, then navigates up.
 */
package priteto

import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger
import tech.prirelix.global.domain.entity.country.Country
import androidx.fragment.app.Fragment

class CountrySelectedCallback(val fragment: Fragment) : (Country) -> Unit {

    override fun invoke(country: Country) {
        val prevBackStackEntry = NavHostFragment.findNavController(fragment).previousBackStackEntry
        val handle = prevBackStackEntry?.savedStateHandle
        // Without a previous entry the country is dropped with an error log, but navigating up
        // still happens.
        if (handle != null) {
            handle["RESULT_COUNTRY"] = country
        } else {
            Logger.root.error("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
        }
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
