/*
 * Sends the given fragment to feature_main_graph when invoked, but only while the fragment is
 * resumed; at any other time the call does nothing.
 */
package membership.topup

import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.membership.welneNia.topup.MembershipOrderTopupFragment

class NavigateToFeatureMainLambda(private val fragment: MembershipOrderTopupFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        if (fragment.isResumed) {
            fragment.navigateToDestination(R.id.feature_main_graph)
        }
    }
}
