/*
 * A function object that, when invoked with Unit, sends the given intro fragment to the user
 * address screen through navigateSafely.
 */
package kyc

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment

class NavigateToUserAddressLambda(private val fragment: KycIntroFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_user_address))
    }
}
