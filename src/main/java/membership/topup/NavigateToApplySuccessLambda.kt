/*
 * A Unit callback that, when invoked, moves the given TopupSuccessFragment along the
 * toApplySuccess action through navigateSafely.
 */
package membership.topup

import app.fragment.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.feature.membership.welneNia.topup.TopupSuccessFragment

class NavigateToApplySuccessLambda(private val fragment: TopupSuccessFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toApplySuccess))
    }
}
