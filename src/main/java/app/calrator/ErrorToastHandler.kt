/*
 * Shows an error message as a short toast. requireContext throws if the fragment is not attached
 * at the time of the call.
 */
package app.calrator

import android.widget.Toast
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class ErrorToastHandler(
    private val fragment: CalraTorCountryFragment
) : (String) -> Unit {
    override fun invoke(error: String) {
        Toast
            .makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT)
            .show()
    }
}
