/*
 * A Unit callback that, when invoked, moves the given MembershipOrderTopupFragment along the
 * toTopUp action through navigateSafely.
 */
package membership.topup

import app.fragment.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.feature.membership.welneNia.topup.MembershipOrderTopupFragment

class NavigateToTopUpLambda(private val fragment: MembershipOrderTopupFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toTopUp))
    }
}
