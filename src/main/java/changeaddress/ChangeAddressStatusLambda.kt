/*
 * Navigates from the fragment along the to_change_address_status action through navigateSafely. No
 * arguments are passed, because ActionOnlyNavDirections carries an empty bundle.
 */
package changeaddress

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R.id as ResourceIds
import tech.prirelix.global.feature.profile.address.manually.ChangeAddressManuallyFragment

internal class ChangeAddressStatusLambda(private val fragment: ChangeAddressManuallyFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(ResourceIds.to_change_address_status))
    }
}
