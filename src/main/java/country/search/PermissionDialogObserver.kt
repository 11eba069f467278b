/*
 * Observer that opens the dialog held by the fragment's sectionLazy each time a Unit event
 * arrives.
 */
package country.search

import app.location.permission.LocationPermissionDialog
import tech.prirelix.global.feature.country.search.CountrySelectionFragment

/**
 * Shows the location permission dialog.
 */
class PermissionDialogObserver(private val fragment: CountrySelectionFragment) : (Unit) -> Unit {

    /**
     * The lazy value must be a LocationPermissionDialog, or the cast throws.
     */
    override fun invoke(unit: Unit) {
        (fragment.sectionLazy.value as LocationPermissionDialog).show(
            fragment.childFragmentManager,
            "permission"
        )
    }
}
