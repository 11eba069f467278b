/*
 * Shows the fragment's permission dialog under the child fragment manager, tagged "permission",
 * each time the Unit event fires.
 */
package address.search

import tech.prirelix.global.feature.user.address.search.AddressFragment

class ShowPermissionDialogLambda(private val self: AddressFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        self.permissionDialog
            .show(self.childFragmentManager, "permission")
    }

}
