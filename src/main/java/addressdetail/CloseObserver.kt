package addressdetail

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.address.detail.AddressDetailFragment

/**
 * Leaves the address detail screen when its view model asks to close.
 */
class CloseObserver(private val fragment: AddressDetailFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
