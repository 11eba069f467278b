/*
 * A function object that, when invoked with Unit, navigates the given fragment along the to_kyc
 * action through navigateSafely.
 */
package user.name

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.name.NameFragment

class NavigateToKycAction(private val fragment: NameFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_kyc))
    }
}
