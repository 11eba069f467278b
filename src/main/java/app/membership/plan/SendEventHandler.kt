/*
 * Function object that casts its argument to OnboardingStatus and hands it to the fragment's
 * stageNavigator; any other argument type throws.
 */
package app.membership.plan

import onboarding.OnboardingStatus
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class SendEventHandler(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val stage = p1 as OnboardingStatus
        fragment.stageNavigator.navigateToStage(stage)
    }
}
