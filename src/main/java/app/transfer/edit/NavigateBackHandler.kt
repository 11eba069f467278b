/*
 * Handles a Unit event by navigating up through the fragment's NavController, which leaves the
 * edit screen.
 */
package app.transfer.edit

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.bankTransfer.edit.EditBeneficiaryFragment

class NavigateBackHandler(
    val fragment: EditBeneficiaryFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
