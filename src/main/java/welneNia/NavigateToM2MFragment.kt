/*
 * A function object that follows the toMembershipM2MFragment action through navigateSafely. It
 * ignores its Unit? argument, so it can take a Unit event's value directly.
 */
package welneNia

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment

class NavigateToM2MFragment(
    private val fragment: WelneNiaFragment,
) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toMembershipM2MFragment))
    }
}
