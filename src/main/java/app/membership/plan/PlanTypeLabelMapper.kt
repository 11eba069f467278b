/*
 * Function object that opens the learn-more screen for a plan type. EVERY1, M2M and STUDENT each
 * map to their own title and description string resources, which ToLearnMoreAction puts into the
 * navigation arguments.
 */
package app.membership.plan

import app.cardplan2.LearnMoreContent
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class PlanTypeLabelMapper(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(planType: Any?) {
        // This throws for null or for an argument that is not a plan type.
        val out = planType as MembershipPlanType

        // Any other plan type throws IllegalStateException before navigating, so no screen opens.
        val labelTextInfo = when (out) {
            MembershipPlanType.EVERY1 ->
                LearnMoreContent(
                    titleResId = R.string.card_label_whatIsEveryone,
                    descriptionResId = R.string.card_label_learnMoreEvery1,
                )

            MembershipPlanType.M2M ->
                LearnMoreContent(
                    titleResId = R.string.card_label_whatIsM2m,
                    descriptionResId = R.string.card_label_learnMoreM2M,
                )

            MembershipPlanType.STUDENT ->
                LearnMoreContent(
                    titleResId = R.string.card_label_whatIsStudent,
                    descriptionResId = R.string.card_label_learnMoreStudent,
                )

            else -> error("MembershipPlanType not supported")
        }

        fragment.navigateSafely(
            ToLearnMoreAction(
                title = labelTextInfo.titleResId,
                description = labelTextInfo.descriptionResId,
            ),
        )
    }
}
