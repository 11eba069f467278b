/*
 * A no-argument callback that calls trySendUserLocation(false) on the view model it holds.
 */
package tech.prirelix.global.feature.user.address.search

import address.search.AddressViewModel

class TrySendUserLocationRef(
  private val `receiver`: AddressViewModel,
) : () -> Unit {
  override fun invoke() {
    `receiver`.trySendUserLocation(false)
  }
}
