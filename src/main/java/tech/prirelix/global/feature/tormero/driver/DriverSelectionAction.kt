/*
 * Forwards a granted location permission to the driver screen's view model.
 */
package tech.prirelix.global.feature.tormero.driver

class DriverSelectionAction(val fragment: DriverFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onPermissionGranted()
    }
}
