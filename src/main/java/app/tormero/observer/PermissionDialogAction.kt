/*
 * Shows the fragment's permission dialog in its child fragment manager under the tag "permission".
 */
package app.tormero.observer

import tech.prirelix.global.feature.tormero.driver.DriverFragment

class PermissionDialogAction(private val fragment: DriverFragment) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        fragment.permissionDialog.value.show(fragment.childFragmentManager, "permission")
    }
}
